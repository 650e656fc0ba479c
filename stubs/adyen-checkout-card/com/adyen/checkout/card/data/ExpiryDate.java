// Stand-in for Adyen checkout 3.x's card ExpiryDate (the served 4.x moved and changed it).
package com.adyen.checkout.card.data;

/** Month 1-12 and year (four digits, or two digits meaning 20xx) a card expires in. */
public class ExpiryDate {

    private final int expiryMonth;
    private final int expiryYear;

    public ExpiryDate(int expiryMonth, int expiryYear) {
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }
}

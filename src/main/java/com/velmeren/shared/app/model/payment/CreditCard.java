/*
 * Holds one card's number, issuer name, expiry month and year, validation code and holder names as
 * strings, tagged with the credit card payment type by its constructor. The number setter runs the
 * static Luhn check first but only logs a verbose message on failure, so invalid numbers are
 * stored too. Equality, hash and text form are built from the seven card fields declared here, not
 * from inherited state.
 */
package com.velmeren.shared.app.model.payment;

import com.common.android.utils.logging.Logger;

public class CreditCard extends PaymentInformation {

    /**
     * Package-private, so other classes in this package can read and write these directly,
     * bypassing the setters and the Luhn check.
     */
    String creditCardNumber;
    String creditCardCompany;
    String creditCardExpirationMonth;
    String creditCardExpirationYear;
    String creditCardValidationCode; //CVC or CVV number
    String creditCardHolderFirstname;
    String creditCardHolderLastname;


    /**
     * Applies the Luhn checksum: digits are read from the right, every second one is doubled and
     * reduced by 9 when the double reaches 10, and the total must be a multiple of 10. Example
     * "59": reversed to "95", 9 is added, 5 doubles to 10 and becomes 1, sum 10, so true. An empty
     * string gives sum 0 and true, a non-digit adds -1 from Character.digit, and null throws in
     * the StringBuffer constructor.
     */
    public static boolean luhnTest(String number) {
        String reversedNumber = new StringBuffer(number).reverse().toString();
        int sum = 0;
        for (int index = 0; index < reversedNumber.length(); index++) {
            int digit = Character.digit(reversedNumber.charAt(index), 10);
            // Even indexes of the reversed string are the rightmost digit and every second one
            // after it, which stay undoubled.
            if (index % 2 == 0) {
                sum += digit;
            } else {
                // A doubled digit ranges 0 to 18, and subtracting 9 equals adding its two decimal
                // digits, e.g. 7 doubles to 14 and becomes 5.
                sum += (digit *= 2) < 10 ? digit : digit - 9;
            }
        }
        return (sum % 10 == 0);
    }

    public CreditCard() {
        super();
        // Sets only the inherited payment type; every card field starts null.
        paymentType = PaymentType.creditcard;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        // Failing the check only logs at verbose level and the number is stored anyway; a null
        // argument throws inside luhnTest before anything is stored.
        if (!luhnTest(creditCardNumber)) {
            Logger.v("Creditcard", "Not a valid credit card number");
        }
        this.creditCardNumber = creditCardNumber;
    }

    public String getCreditCardHolderFirstname() {
        return creditCardHolderFirstname;
    }

    public void setCreditCardHolderFirstname(String creditCardHolderFirstname) {
        this.creditCardHolderFirstname = creditCardHolderFirstname;
    }

    public String getCreditCardHolderLastname() {
        return creditCardHolderLastname;
    }

    public void setCreditCardHolderLastname(String creditCardHolderLastname) {
        this.creditCardHolderLastname = creditCardHolderLastname;
    }


    public String getCreditCardCompany() {
        return creditCardCompany;
    }

    public void setCreditCardCompany(String creditCardCompany) {
        this.creditCardCompany = creditCardCompany;
    }

    public String getCreditCardExpirationMonth() {
        return creditCardExpirationMonth;
    }

    public void setCreditCardExpirationMonth(String creditCardExpirationMonth) {
        this.creditCardExpirationMonth = creditCardExpirationMonth;
    }

    public String getCreditCardExpirationYear() {
        return creditCardExpirationYear;
    }

    public void setCreditCardExpirationYear(String creditCardExpirationYear) {
        this.creditCardExpirationYear = creditCardExpirationYear;
    }

    public String getCreditCardValidationCode() {
        return creditCardValidationCode;
    }

    public void setCreditCardValidationCode(String creditCardValidationCode) {
        this.creditCardValidationCode = creditCardValidationCode;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance never equals a plain CreditCard, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        CreditCard that = (CreditCard) o;

        // Each field is compared null-safely: two nulls match, null against a value does not.
        if (creditCardNumber != null ? !creditCardNumber.equals(that.creditCardNumber) : that.creditCardNumber != null)
            return false;
        if (creditCardCompany != null ? !creditCardCompany.equals(that.creditCardCompany) : that.creditCardCompany != null)
            return false;
        if (creditCardExpirationMonth != null ? !creditCardExpirationMonth.equals(that.creditCardExpirationMonth) : that.creditCardExpirationMonth != null)
            return false;
        if (creditCardExpirationYear != null ? !creditCardExpirationYear.equals(that.creditCardExpirationYear) : that.creditCardExpirationYear != null)
            return false;
        if (creditCardValidationCode != null ? !creditCardValidationCode.equals(that.creditCardValidationCode) : that.creditCardValidationCode != null)
            return false;
        if (creditCardHolderFirstname != null ? !creditCardHolderFirstname.equals(that.creditCardHolderFirstname) : that.creditCardHolderFirstname != null)
            return false;
        return creditCardHolderLastname != null ? creditCardHolderLastname.equals(that.creditCardHolderLastname) : that.creditCardHolderLastname == null;
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals in a multiply-by-31 chain, a null field adding
        // 0, so equal cards hash alike.
        int result = creditCardNumber != null ? creditCardNumber.hashCode() : 0;
        result = 31 * result + (creditCardCompany != null ? creditCardCompany.hashCode() : 0);
        result = 31 * result + (creditCardExpirationMonth != null ? creditCardExpirationMonth.hashCode() : 0);
        result = 31 * result + (creditCardExpirationYear != null ? creditCardExpirationYear.hashCode() : 0);
        result = 31 * result + (creditCardValidationCode != null ? creditCardValidationCode.hashCode() : 0);
        result = 31 * result + (creditCardHolderFirstname != null ? creditCardHolderFirstname.hashCode() : 0);
        result = 31 * result + (creditCardHolderLastname != null ? creditCardHolderLastname.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field verbatim, including number and validation code.
        return "CreditCard{" +
                "creditCardNumber='" + creditCardNumber + '\'' +
                ", creditCardCompany='" + creditCardCompany + '\'' +
                ", creditCardExpirationMonth='" + creditCardExpirationMonth + '\'' +
                ", creditCardExpirationYear='" + creditCardExpirationYear + '\'' +
                ", creditCardValidationCode='" + creditCardValidationCode + '\'' +
                ", creditCardHolderFirstname='" + creditCardHolderFirstname + '\'' +
                ", creditCardHolderLastname='" + creditCardHolderLastname + '\'' +
                '}';
    }
}

// Stand-in for Adyen checkout 3.x's CardValidationUtils (the served 4.x moved and changed it).
package com.adyen.checkout.card;

import com.adyen.checkout.card.data.ExpiryDate;

import java.util.Calendar;

/** Checks of card input: the Luhn checksum of the number, and an expiry that has not passed. */
public final class CardValidationUtils {

    private static final int MIN_DIGITS = 12;
    private static final int MAX_DIGITS = 19;

    private CardValidationUtils() {
    }

    /** Outcome of one check. */
    public static final class Validation {
        private final boolean valid;

        Validation(boolean valid) {
            this.valid = valid;
        }

        public boolean isValid() {
            return valid;
        }
    }

    /** Valid for 12 to 19 digits (nothing else) whose Luhn checksum is 0. */
    public static Validation validateCardNumber(String number) {
        if (number == null || number.length() < MIN_DIGITS || number.length() > MAX_DIGITS) {
            return new Validation(false);
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(number.length() - 1 - i);
            if (c < '0' || c > '9') {
                return new Validation(false);
            }
            int digit = c - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return new Validation(sum % 10 == 0);
    }

    /** Valid for a month 1-12 whose last day is today or later. */
    public static Validation validateExpiryDate(ExpiryDate date) {
        int month = date.getExpiryMonth();
        int year = date.getExpiryYear() < 100 ? 2000 + date.getExpiryYear() : date.getExpiryYear();
        if (month < 1 || month > 12) {
            return new Validation(false);
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return new Validation(year > currentYear || (year == currentYear && month >= currentMonth));
    }
}

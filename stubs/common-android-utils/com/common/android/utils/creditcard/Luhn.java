// Stand-in for Luhn of the outside library com.common.android.utils: the Luhn (mod 10) check of a card number.
package com.common.android.utils.creditcard;

public final class Luhn {
    private Luhn() {
    }

    /** True when number is non-empty, holds only digits and its Luhn sum is a multiple of 10. */
    public static boolean check(String number) {
        if (number == null || number.isEmpty()) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') return false;
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}

/*
 * Reduces a string to one numerology number from 0 to 9. After the string is trimmed, lowercased
 * and stripped of accents, each letter a to z maps to a value from 1 to 9 in turn, and every other
 * character counts as 0. The values are summed and then collapsed by digital root.
 */
package common.android.utils.helpers;

import android.text.TextUtils;

import org.apache.commons.lang3.StringUtils;

public class NumerologyService {

    private int getNumerologyCharacter(char input) {
        if (input < 'a' || input >= '{') return 0;
        // For example, 'j' (106) gives (106 - 97) % 9 + 1 = 1, so j starts the cycle again.
        return ((int) input - 97) % 9 + 1;
    }

    private int getDigitalRoot(int value) {
        // For example, a sum of 38 gives 38 - 9 * floor(37 / 9) = 38 - 36 = 2.
        return value == 0 ? 0 : value - (int) (9 * Math.floor((value - 1d) / 9));
    }

    public int getNumerologyForString(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        str = StringUtils.stripAccents(str.trim().toLowerCase());
        int value = 0;
        for (int i = 0; i < str.length(); i++) {
            value += getNumerologyCharacter(str.charAt(i));
        }
        return getDigitalRoot(value);
    }
}

/*
 * Checks the card number input filter by feeding it one piece of typed text at the end of existing
 * text and reading the replacement it returns. It returns a leading space when a new group of four
 * starts, null to keep the input as typed, or an empty string to drop it.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card number field groups the digits in fours as they are typed. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardInputFilterTest {

    private final CreditCardInputFilter filter = new CreditCardInputFilter();

    /**
     * Simulates typing at the cursor after the existing text: the replaced range in dest is empty
     * and both starts and ends at before's length.
     */
    private CharSequence type(String before, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(before);
        return filter.filter(typed, 0, typed.length(), dest, before.length(), before.length());
    }

    @Test
    public void spaceBeforeEachNewGroup() {
        assertEquals(" 5", type("1234", "5").toString());
        assertEquals(" 9", type("1234 5678", "9").toString());
        assertEquals(" 3", type("1234 5678 9012", "3").toString());
    }

    @Test
    public void otherInputUnchanged() {
        assertNull(type("123", "4"));
        assertNull(type("1234", "56"));
        assertEquals("", type("1234 5678 9012 3456 7890 1234 5", "6").toString());
    }
}

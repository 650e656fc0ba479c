package com.velmeren.shared.app.ui.horoscope;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.ContentHost;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily horoscope on the Horoscope tab, from the horoscope service. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Test
    public void guestReadsTheHoroscopeOfASign() throws Exception {
        // a guest has no birth date: the screen picks one in 2000 and loads that sign's horoscope of today
        MainActivity activity = ContentHost.guest();
        ContentHost.tab(activity, R.id.action_horoscope, HoroscopeFragment.class);
        TextView text = activity.findViewById(R.id.horoscopeText);
        assertTrue(AppHost.settleUntil(10000, () -> text.getText().length() > 0));
        assertTrue(text.getText().toString(), text.getText().toString().contains("Love") && text.getText().toString().contains("Career"));
    }
}

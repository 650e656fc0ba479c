package com.velmeren.shared.app.ui.expertsList;

import static org.junit.Assert.assertTrue;


import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J11 browse the expert list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ExpertListTest {

    @Test
    public void guestLookingAroundSeesTheExperts() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity)
                .containsAll(Arrays.asList("Luna Star", "Orion Sage", "Mira Vision", "Sol Heart", "Vega Cards")));
    }
}

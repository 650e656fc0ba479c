package com.velmeren.shared.app.ui.expertListFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertsFlow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Filtering the expert list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ExpertListFilterTest {

    @Test
    public void aFilterAppliedListsItsExpertsOnce() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        activity.findViewById(R.id.filter_icon).performClick();
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertListFilterFragment && ExpertsFlow.shows(activity, "Readers Skills"));
        // the rows the app builds from the backend's category tree (req=index)
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(
                Arrays.asList("Readers Skills", "All skills", "Readers Topics", "All topics", "Gender", "Reset filter", "Apply")));
        // Apply with nothing chosen: the list the app already holds is loaded again, each expert once
        AppHost.tap(activity, "Apply");
        AppHost.settle(3000);
        List<String> all = AppHost.texts(activity);
        assertTrue(all.toString(), AppHost.current(activity) instanceof ExpertListFragment);
        for (String name : Arrays.asList("Luna Star", "Orion Sage", "Mira Vision", "Sol Heart", "Vega Cards", "Kai River")) {
            assertEquals(all.toString(), 1, Collections.frequency(all, name));
        }
        activity.findViewById(R.id.filter_icon).performClick();
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertListFilterFragment && ExpertsFlow.shows(activity, "Readers Skills"));
        AppHost.tap(activity, "Readers Skills");
        AppHost.settleUntil(5000, () -> ExpertsFlow.shows(activity, "Tarot"));
        AppHost.tap(activity, "Tarot");
        AppHost.settle(500);
        // Apply on the methods, then on the filter screen
        for (int screens = 2; screens > 0 && AppHost.current(activity) instanceof ExpertListFilterFragment; screens--) {
            AppHost.tap(activity, "Apply");
            AppHost.settle(500);
        }
        // Luna Star and Vega Cards read tarot, each listed once, also after the list's answers have all come
        AppHost.settle(3000);
        List<String> texts = AppHost.texts(activity);
        assertTrue(texts.toString(), AppHost.current(activity) instanceof ExpertListFragment);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Luna Star"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Vega Cards"));
        assertEquals(texts.toString(), 0, Collections.frequency(texts, "Mira Vision"));
    }
}

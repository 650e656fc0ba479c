package com.velmeren.shared.app.ui.expertListFilter;

import static org.junit.Assert.assertTrue;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertsList.ExpertsFlow;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J13 filter the expert list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ExpertListFilterTest {

    @Test
    public void theFilterIconOpensTheFilterRows() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        activity.findViewById(R.id.filter_icon).performClick();
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertListFilterFragment && ExpertsFlow.shows(activity, "Methods"));
        // the rows the app builds from the backend's category tree (req=index)
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(
                Arrays.asList("Methods", "All methods", "Topics", "All topics", "Gender", "Reset filter", "Apply")));
    }
}

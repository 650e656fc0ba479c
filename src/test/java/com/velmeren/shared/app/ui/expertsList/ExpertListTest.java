package com.velmeren.shared.app.ui.expertsList;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Browsing the expert list, as a guest and as a member; searching an expert by name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ExpertListTest {

    @Test
    public void guestLookingAroundSeesTheExperts() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity)
                .containsAll(Arrays.asList("Luna Star", "Orion Sage", "Mira Vision", "Sol Heart", "Vega Cards")));
    }

    @Test
    public void searchingPartOfANameFindsTheExpertAndOpensHerProfile() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        SearchView search = activity.findViewById(R.id.menu_toolbar_search);
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        AppHost.settle(1000);
        search.setQuery("vis", false);
        // the suggestions alone: the other experts' rows go
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000,
                () -> ExpertsFlow.shows(activity, "Mira Vision") && !ExpertsFlow.shows(activity, "Luna Star")));
        AppHost.tap(activity, "Mira Vision");
        ExpertsFlow.profile(activity, "Mira Vision");
    }

    @Test
    public void memberSeesTheExpertsRightAfterLogin() throws Exception {
        MainActivity activity = AppHost.startLoggedIn("demo@example.com", "demo1234");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> ExpertsFlow.shows(activity, "Luna Star")));
    }
}

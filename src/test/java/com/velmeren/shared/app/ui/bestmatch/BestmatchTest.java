/*
 * A guest reaches the expert list through ExpertsFlow.guest, waits for the Bestmatch offer dialog
 * and accepts it, then walks five questionnaire pages of a ViewPager2, choosing answers on pages 2
 * and 5 and tapping Next on each. The result screen must show the one expert matching those
 * answers and neither of two others.
 */
package com.velmeren.shared.app.ui.bestmatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.bestmatch.result.BestmatchResultFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertsFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Bestmatch questionnaire offered to a guest on the expert list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class BestmatchTest {

    @Test
    public void theAnswersGiveAnExpertWhoMatchesThem() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        // the offer comes 10 s after the list shows
        assertTrue(AppHost.settleUntil(15000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The offer is a dialog, so its button is looked up on the latest dialog and not on the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bestmatchPositiveButton).performClick();
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000,
                () -> ExpertsFlow.shows(activity, "How would you like to get in touch?")));
        ViewPager2 pager = activity.findViewById(R.id.bestmatchViewPager);
        // page 2 the topics, page 4 the methods of the category tree, page 5 the gender
        String[] answers = {null, "Relationship", null, null, "A man"};
        for (int page = 0; page < 5; page++) {
            int current = pager.getCurrentItem();
            // The pager's current position is read anew each round since Next moves it; the holder
            // for that position is null until the page is laid out, hence the wait.
            AppHost.settleUntil(3000, () -> holder(pager, current) != null);
            View options = holder(pager, current).itemView;
            // Index 3 is the fourth page, where "Tarot" must be among the options before Next is
            // tapped.
            if (page == 3) {
                assertTrue(AppHost.texts(options).toString(), AppHost.texts(options).contains("Tarot"));
            }
            if (answers[page] != null) {
                AppHost.find(options, answers[page]).performClick();
                AppHost.settle(300);
            }
            options.findViewById(R.id.nextButton).performClick();
            AppHost.settle(500);
        }
        // the one man who reads about love and relationships and takes calls now
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000,
                () -> AppHost.current(activity) instanceof BestmatchResultFragment && ExpertsFlow.shows(activity, "Kai River")));
        assertFalse(ExpertsFlow.shows(activity, "Luna Star"));
        assertFalse(ExpertsFlow.shows(activity, "Mira Vision"));
    }

    private static RecyclerView.ViewHolder holder(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView, and
        // findViewHolderForAdapterPosition gives null for a position not yet bound.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }
}

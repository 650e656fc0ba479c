/*
 * A guest reaches the expert list through ExpertsFlow.guest and taps the welcome banner, which
 * opens a three-page ViewPager2. The test steps forward with each page's own next button and steps
 * back once to page 0. It then walks through all pages, and the next from the last page leaves the
 * onboarding screen current.
 */
package com.velmeren.shared.app.ui.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertsList.ExpertsFlow;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A guest opens the introduction from the expert list's welcome banner and pages through it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class IntroductionTest {

    @Test
    public void guestPagesThroughTheIntroductionToTheOnboarding() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        AppHost.tap(activity, "Welcome");
        AppHost.settle(1500);
        ViewPager2 pager = activity.findViewById(R.id.bestmatchViewPager);
        // Exactly three pages are required, since the later next calls count on the fourth next
        // leaving the introduction.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Find your expert"));

        next(pager);
        assertTrue(AppHost.texts(activity).contains("Call, chat or write"));
        activity.findViewById(R.id.bestmatchBackButton).performClick();
        AppHost.settle(1000);
        // Back from page 1 must return to page 0, so that the two next calls below reach page 2.
        assertEquals(0, pager.getCurrentItem());

        next(pager);
        next(pager);
        assertTrue(AppHost.texts(activity).contains("Your daily horoscope"));
        next(pager);
        assertEquals("OnBoardingFragment", AppHost.current(activity).getClass().getSimpleName());
    }

    /** The current page's "next" button. */
    private static void next(ViewPager2 pager) throws Exception {
        // ViewPager2 holds its pages in an inner RecyclerView, child 0. The next button is looked
        // up in the current page's item view, because other pages may hold buttons with the same
        // id.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView
                .findViewById(R.id.introductionPageButtonNext).performClick();
        AppHost.settle(1000);
    }
}

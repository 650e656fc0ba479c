/*
 * Runs guest and member journeys through the expert list. The tests check that the expected names
 * appear, that a name search narrows the list to the suggestions and opens the match, and that a
 * row's swipe opens and closes its card. They also check that the guest's promo pager stops paging
 * once a profile covers the list. The `swipe` helper feeds a hand-built touch sequence into a
 * view, then gives it about a second of scroll frames, so the list's swipe behaves as it would
 * under a finger.
 */
package com.velmeren.shared.app.ui.expertsList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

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
        // The search button expands the `SearchView` before a query is set. The settle gives the
        // expansion its frames.
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        AppHost.settle(1000);
        // Passing false only changes the query text without submitting it, so what follows is the
        // app's reaction to typing.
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

    @Test
    public void anOpenRowSwipedBackStaysClosed() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        View row = AppHost.find(activity.findViewById(R.id.itemsList), "Luna Star");
        // The loop walks up from the name's text view to its swipe container and assumes one
        // exists above it.
        while (row.getId() != R.id.swipeLayout) {
            row = (View) row.getParent();
        }
        View card = row.findViewById(R.id.expertBeforeSwipeCardView);
        // Dragging left by half the row's width opens the row, seen as the card's left edge moving
        // below 0.
        swipe(row, -row.getWidth() / 2);
        assertTrue("open: " + card.getLeft(), card.getLeft() < 0);
        // The same distance to the right has to bring the card back to exactly 0, not partly open.
        swipe(row, row.getWidth() / 2);
        assertEquals(0, card.getLeft());
    }

    @Test
    public void theGuestsPromoBannerStopsTurningOnceTheListIsLeft() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        ViewPager2 pager = activity.findViewById(R.id.promoBanerViewPager);
        ExpertsFlow.openProfile(activity, "Luna Star");
        // The pager is looked up while the list is showing and read after the profile is on top.
        // If it were still paging, 6 seconds would move it off this index.
        int page = pager.getCurrentItem();
        AppHost.settle(6000);
        assertEquals(page, pager.getCurrentItem());
    }

    /** A finger's drag across the middle of the view, dx to the right, then lifted; then a second of frames. */
    private static void swipe(View view, int dx) throws InterruptedException {
        // Every event shares one down time, which makes the events one gesture.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // There are ten moves, 30 ms apart, each a tenth of dx further. With dx = -200, for
            // example, x steps 20 px left each time until it reaches x - 200 at 300 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 30 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
        }
        // The finger lifts 30 ms after the last move, at the full distance.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Twenty rounds of `computeScroll` with a 50 ms settle give about a second for any
        // settling animation to finish before the caller reads positions.
        for (int i = 0; i < 20; i++) {
            view.computeScroll();
            AppHost.settle(50);
        }
    }
}

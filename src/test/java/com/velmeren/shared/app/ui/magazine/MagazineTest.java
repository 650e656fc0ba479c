package com.velmeren.shared.app.ui.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.appboy.Appboy;
import com.appboy.models.cards.ShortNewsCard;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.ContentHost;
import com.thecircle.R;

import common.android.utils.ui.indicator.CustomSwipeRefreshLayout;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages of the notification centre (News tab), from the Braze news feed. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {

    private static void card(String title, String description, Map<String, String> extras) {
        ShortNewsCard card = new ShortNewsCard(System.currentTimeMillis() / 1000 - 3600, extras, title, description,
                "https://localhost:8443/images/news.png");
        Appboy.getInstance(RuntimeEnvironment.getApplication()).addFeedCard(card);
    }

    /** A guest's News tab once it lists this message. */
    private static MainActivity news(String title) throws Exception {
        MainActivity activity = ContentHost.guest();
        ContentHost.tab(activity, R.id.action_notification, MagazineCenterFragment.class);
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains(title)));
        return activity;
    }

    @Test
    public void markAllReadMarksEveryMessageRead() throws Exception {
        String title = "New readers " + System.nanoTime();
        card(title, "Meet the new readers.", Map.of());
        MainActivity activity = news(title);
        assertTrue(LocalUser.getVelmerenMessages().stream().anyMatch(m -> !m.isRead()));

        View markAll = activity.getDummyDrawer().getToolbar().getNotificationAllLayout();
        assertEquals(View.VISIBLE, markAll.getVisibility());
        markAll.performClick();
        AppHost.settle(500);
        assertFalse(LocalUser.getVelmerenMessages().stream().anyMatch(m -> !m.isRead()));
    }

    /** A message with a picture opens on its page, its picture handed to Picasso. */
    @Test
    public void aMessageWithAPictureOpens() throws Exception {
        String title = "Full moon " + System.nanoTime();
        card(title, "Tonight's reading.", Map.of());
        MainActivity activity = news(title);
        AppHost.settle(1000); // the tab's screen is shown once more when the bottom bar's 500 ms debounce ends
        AppHost.tap(activity, title);
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof MagazineDetailsFragment));
        assertTrue(AppHost.texts(activity).contains("Tonight's reading."));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notificationImage).getVisibility());
    }

    /** Pulling the list down to refresh ends with the refresh indicator gone. */
    @Test
    public void pullToRefreshEnds() throws Exception {
        MainActivity activity = ContentHost.guest();
        ContentHost.tab(activity, R.id.action_notification, MagazineCenterFragment.class);
        AppHost.settle(1000);
        CustomSwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true); // what the pull gesture does before it calls the listener
        ((MagazineCenterFragment) AppHost.current(activity)).onRefresh();
        AppHost.settle(1000);
        assertFalse(swipe.isRefreshing());
    }
}

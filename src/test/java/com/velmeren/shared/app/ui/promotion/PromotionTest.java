package com.velmeren.shared.app.ui.promotion;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The current promotions (the "promotions" link): a member sees a row for each, guests go to the onboarding. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /** The app started by the promotions link, as the OS hands it over. */
    private static MainActivity startFromPromotionsLink() throws Exception {
        AppHost.server();
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("thecircle://promotions"))).setup().get();
        AppHost.settle(6000);
        return activity;
    }

    @Test
    public void aGuestIsSentToTheOnboarding() throws Exception {
        MainActivity activity = startFromPromotionsLink();
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof OnBoardingFragment));
    }

    /** A member opens the promotions link: each of the stand-in's promotions is a row of its expert with its offer. */
    @Test
    public void aMemberSeesEachPromotionsRow() throws Exception {
        AppHost.startLoggedIn("demo@example.com", "demo1234");
        MainActivity activity = startFromPromotionsLink();
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(8000,
                () -> AppHost.texts(activity).containsAll(java.util.List.of("Mira Vision", "50% discount", "Vega Cards", "5 free minutes"))));
    }
}

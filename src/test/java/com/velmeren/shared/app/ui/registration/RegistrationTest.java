package com.velmeren.shared.app.ui.registration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J07: the registration wizard from the onboarding, each page checked by the validation service (a device in Germany). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rDE")
public class RegistrationTest {

    @Test
    public void anAddressTheServiceRefusesShowsTheFieldError() throws Exception {
        RegistrationViewPagerBaseFragment wizard = open();
        View page = type(wizard, R.id.step_email_field, "nora.example.com");

        // the page shows the service's message under the field
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.texts(page).contains("Please enter a valid e-mail address.")));
        assertFalse(page.findViewById(R.id.nextButton).isEnabled());
        assertTrue(LocalUser.isInGuestMode());
    }

    /** The onboarding's "Register": the wizard's first page. */
    private static RegistrationViewPagerBaseFragment open() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_registration).performClick();
        AppHost.settle(2000);
        return (RegistrationViewPagerBaseFragment) AppHost.current(activity);
    }

    private static View page(RegistrationViewPagerBaseFragment wizard) {
        return wizard.getCurrentViewPagerPage().requireView();
    }

    /** Types into the field of the page showing; returns the page. */
    private static View type(RegistrationViewPagerBaseFragment wizard, int field, String text) throws Exception {
        View page = page(wizard);
        if (page.findViewById(field) == null) {
            throw new AssertionError("page " + wizard.mStepContentViewPager.getCurrentItem() + " shows " + AppHost.texts(page));
        }
        ((TextView) page.findViewById(field)).setText(text);
        AppHost.settle(1000);
        return page;
    }
}

package com.velmeren.shared.app.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.thecircle.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountFixtures;
import stubserver.StandInServer;

/** Registering through the wizard from the onboarding, each page checked by the validation service (a device in Germany), then logged in on the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rDE")
public class RegistrationTest {

    @Test
    public void newMemberRegistersThroughTheWizard() throws Exception {
        String email = "new-" + System.nanoTime() + "@example.com";
        StandInServer server = AppHost.server();
        RegistrationViewPagerBaseFragment wizard = open();

        next(wizard, type(wizard, R.id.step_email_field, email));
        next(wizard, type(wizard, R.id.stepPasswordField, "secret123"));
        next(wizard, type(wizard, R.id.step_phone_number, "+491701234567"));
        View name = page(wizard);
        ((TextView) name.findViewById(R.id.firstName).findViewById(R.id.textInputEditText)).setText("Nora");
        ((TextView) name.findViewById(R.id.surname).findViewById(R.id.textInputEditText)).setText("Neu");
        name.findViewById(R.id.genderSelector).findViewById(R.id.overlay).performClick();
        AppHost.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        next(wizard, name);
        next(wizard, type(wizard, R.id.step_birtdate, "24.12.1985"));
        next(wizard, page(wizard));
        View area = type(wizard, R.id.step_city_zip, "10115");
        ((TextView) area.findViewById(R.id.step_city_name)).setText("Berlin");
        next(wizard, area);
        View street = type(wizard, R.id.step_street_name, "Invalidenstrasse");
        ((TextView) street.findViewById(R.id.step_street_house)).setText("7");
        next(wizard, street);

        assertTrue(AppHost.settleUntil(10000, () -> AccountFixtures.member(server, email) != null));
        // the app sends the number with 00 for the plus; the backend keeps it in the form the app shows (+49...)
        assertEquals("Nora Neu, Berlin, +491701234567", AccountFixtures.member(server, email));

        // the success dialog's OK: logged in, on the expert list with the member's tabs
        MainActivity activity = (MainActivity) wizard.requireActivity();
        assertTrue(AppHost.settleUntil(3000, () -> AppHost.dialogTexts().contains("OK")));
        AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(15000, () -> !LocalUser.isInGuestMode()
                && AppHost.current(activity) instanceof ExpertListFragment
                && AppHost.texts(activity).containsAll(Arrays.asList("My account", "Luna Star"))));
    }

    @Test
    public void anAddressTheServiceRefusesShowsTheFieldError() throws Exception {
        RegistrationViewPagerBaseFragment wizard = open();
        View page = type(wizard, R.id.step_email_field, "nora.example.com");

        // the page shows the service's message under the field
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.texts(page).contains("Please enter a valid e-mail address.")));
        assertFalse(page.findViewById(R.id.nextButton).isEnabled());
        assertTrue(LocalUser.isInGuestMode());
    }

    @Test
    public void aTooShortPasswordKeepsNextOff() throws Exception {
        RegistrationViewPagerBaseFragment wizard = open();
        next(wizard, type(wizard, R.id.step_email_field, "short-" + System.nanoTime() + "@example.com"));
        View page = type(wizard, R.id.stepPasswordField, "abc");

        // the service takes six characters or more, so the page does not let the member go on
        assertFalse(page.findViewById(R.id.nextButton).isEnabled());
    }

    @Test
    public void theZeroAfterAThreeDigitCallingCodeIsDropped() throws Exception {
        RegistrationViewPagerBaseFragment wizard = open();
        next(wizard, type(wizard, R.id.step_email_field, "ie-" + System.nanoTime() + "@example.com"));
        next(wizard, type(wizard, R.id.stepPasswordField, "secret123"));
        next(wizard, type(wizard, R.id.step_phone_number, "+3530871234567"));
        // the number the wizard keeps for the registration: 00 for the plus, without the national 0
        assertEquals("00353871234567", wizard.mNewUser.personalDetails.phoneNumber);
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

    /** Waits until the page lets the member go on (its check came back), taps next and waits for the next page. */
    private static void next(RegistrationViewPagerBaseFragment wizard, View page) throws Exception {
        View button = page.findViewById(R.id.nextButton);
        if (!AppHost.settleUntil(8000, button::isEnabled)) {
            throw new AssertionError("next stays off on " + AppHost.texts(page));
        }
        int from = wizard.mStepContentViewPager.getCurrentItem();
        button.performClick();
        AppHost.settleUntil(8000, () -> wizard.mStepContentViewPager.getCurrentItem() != from);
        AppHost.settle(500);
    }
}

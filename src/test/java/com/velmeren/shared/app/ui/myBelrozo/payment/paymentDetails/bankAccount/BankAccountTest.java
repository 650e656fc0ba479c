package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.LaunchHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.common.CustomInputField;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a bank account (SEPA direct debit), the member being the owner. This build's flavour hides the
 * bank row on the payment methods screen, so the tests call the row's own click handler.
 */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    static final String IBAN = "DE89370400440532013000";

    @After
    public void billingDeclinesAgain() throws Exception {
        AppHost.server().setBillingPaid(false);
        // what a test leaves open is confirmed: an error popup left open would keep the next test's popups away
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            View ok = dialog.isShowing() ? AppHost.find(dialog.getWindow().getDecorView(), "OK") : null;
            if (ok != null) {
                ok.performClick();
            }
        }
    }

    private static String saveBankAccount() throws Exception {
        String email = PaymentSession.newMember();
        saveBankAccount(PaymentSession.logIn(email, PaymentSession.PASSWORD));
        return email;
    }

    /** Profile -> "Active payment method" -> the bank row: the member's own IBAN and BIC, then Save. */
    private static void saveBankAccount(MainActivity activity) throws Exception {
        PaymentSession.openProfileRow(activity, "Active payment method");
        activity.findViewById(R.id.paymentMethodsBankAccount).performClick();
        AppHost.settle(3000);
        assertEquals("PaymentBankDetailsFragment", AppHost.current(activity).getClass().getSimpleName());
        activity.findViewById(R.id.paymentBankMyAccount).performClick();
        ((CustomInputField) activity.findViewById(R.id.paymentBankIban)).setText(IBAN);
        ((CustomInputField) activity.findViewById(R.id.paymentBankBic)).setText("COBADEFFXXX");
        AppHost.settle(500);
        assertTrue("button enabled", activity.findViewById(R.id.paymentBankButton).isEnabled());
        activity.findViewById(R.id.paymentBankButton).performClick();
        AppHost.settle(4000);
    }

    /** Whether a dialog not among these shows the app's error popup. */
    private static boolean popupShows(List<Dialog> old) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> !old.contains(d) && d.isShowing()
                && AppHost.texts(d.getWindow().getDecorView()).contains("Something went wrong. Please try again later."));
    }

    @Test
    public void paidBankAccountIsStored() throws Exception {
        AppHost.server().setBillingPaid(true);
        String email = saveBankAccount();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Your payment method has been changed."));
        String held = PaymentSession.api(email, "req=getpaymentdata");
        assertTrue(held, held.contains("\"accountIBAN\":\"" + IBAN + "\""));
    }

    /**
     * A declined bank account's error popup is still open (never confirmed) when the member turns the phone and the
     * screen is recreated; Save tapped again on the new screen shows the error again.
     */
    @Test
    public void declinedBankAccountShowsTheFailureAgainAfterTurningThePhone() throws Exception {
        String email = PaymentSession.newMember();
        LocalUser.getInstance().setTutorialScreenShown();
        ActivityController<MainActivity> app = LaunchHost.start(new Intent(Intent.ACTION_MAIN));
        AppHost.logIn(app.get(), email, PaymentSession.PASSWORD);
        saveBankAccount(app.get());
        assertTrue(AppHost.dialogTexts().toString(), popupShows(new ArrayList<>()));

        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        app.recreate();
        AppHost.settle(3000);
        saveBankAccount(app.get());
        assertTrue(AppHost.dialogTexts().toString(), popupShows(before));
    }

    @Test
    public void declinedBankAccountShowsTheFailure() throws Exception {
        String email = saveBankAccount();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Error"));
        assertTrue(PaymentSession.api(email, "req=getpaymentdata").contains("\"bankAccountData\":null"));
    }
}

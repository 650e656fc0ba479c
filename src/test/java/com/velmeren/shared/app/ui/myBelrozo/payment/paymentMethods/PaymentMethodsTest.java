package com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored payment methods and choosing the active one. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    /** A member paying by bank account sees the stored card, picks it in edit mode, and the backend now charges the card. */
    @Test
    public void storedCardChosenAsActiveMethod() throws Exception {
        String email = PaymentSession.newMemberWithCard();
        AppHost.server().setBillingPaid(true);
        PaymentSession.api(email, "req=insertbankaccount&accountIban=DE89370400440532013000&accountIsMemberOwner=yes");
        AppHost.server().setBillingPaid(false);
        PaymentSession.api(email, "req=setbankaccountactiv");
        MainActivity activity = PaymentSession.logIn(email, PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        View card = activity.findViewById(R.id.paymentMethodsCreditCard);
        assertTrue(AppHost.texts(card).toString(), AppHost.texts(card).stream().anyMatch(t -> t.matches("(visa|mc): --- \\d{4}")));

        PaymentSession.tap(activity, "Edit");
        card.performClick();
        AppHost.settle(500);
        PaymentSession.tap(activity, "Cancel"); // the same toolbar button: leaving edit mode saves the checked method
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Your payment method has been changed."));
        assertTrue(PaymentSession.api(email, "req=memberdata").contains("\"payment\":\"CREDIT_CARD\""));
    }
}

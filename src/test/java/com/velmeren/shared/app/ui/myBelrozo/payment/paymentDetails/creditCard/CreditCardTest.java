package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.common.CustomInputField;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J43: adding a credit card from the payment methods' card row (client-side encrypted). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    static final String SAVED = "Your payment details have been saved.";

    @After
    public void billingDeclinesAgain() throws Exception {
        AppHost.server().setBillingPaid(false);
    }

    /** A new member opens the card row (no stored card: the card entry) and submits a card. */
    static MainActivity enterCard(MainActivity activity) throws Exception {
        PaymentSession.tap(activity, "Credit card");
        assertEquals("PaymentCardDetailsFragment", AppHost.current(activity).getClass().getSimpleName());
        ((CustomInputField) activity.findViewById(R.id.paymentCardNumber)).setText("4111111111111111");
        ((CustomInputField) activity.findViewById(R.id.paymentCardDate)).setText("05.2030");
        ((CustomInputField) activity.findViewById(R.id.paymentCardCvv)).setText("737");
        assertTrue("button enabled", activity.findViewById(R.id.paymentCardButton).isEnabled());
        activity.findViewById(R.id.paymentCardButton).performClick();
        AppHost.settle(5000);
        return activity;
    }

    @Test
    public void paidCardIsStoredAndShown() throws Exception {
        AppHost.server().setBillingPaid(true);
        MainActivity activity = PaymentSession.logIn(PaymentSession.newMember(), PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        enterCard(activity);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains(SAVED));
        PaymentSession.closeDialog();
        AppHost.settle(3000);
        assertEquals("PaymentMethodsFragment", AppHost.current(activity).getClass().getSimpleName());
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).stream().anyMatch(t -> t.matches("(visa|mc): --- \\d{4}")));
    }

    @Test
    public void declinedCardShowsTheFailure() throws Exception {
        MainActivity activity = PaymentSession.logIn(PaymentSession.newMember(), PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        enterCard(activity);
        assertFalse(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains(SAVED));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Error"));
    }
}

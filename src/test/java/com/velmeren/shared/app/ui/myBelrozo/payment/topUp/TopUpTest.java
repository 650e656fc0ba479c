/*
 * Tops up a member's balance through the app with the card stored at registration, then reads the
 * balance back over the legacy API. With billing paid the balance must be 10.0; when declined it
 * stays 0.0 and an "Error" dialog shows. billingDeclinesAgain restores the declining default after
 * each test.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Topping up the balance with the stored card. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @After
    public void billingDeclinesAgain() throws Exception {
        AppHost.server().setBillingPaid(false);
    }

    /** A member with a stored card: payment methods -> "Top up" -> the first package (10) -> the stored card. */
    private static MainActivity topUp(String email) throws Exception {
        MainActivity activity = PaymentSession.logIn(email, PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        PaymentSession.tap(activity, "Top up");
        assertEquals("PaymentTopUpFragment", AppHost.current(activity).getClass().getSimpleName());
        // Row 0 is the first package, 10, which is why the paid test expects a balance of 10.0.
        tapFirstRow(activity, R.id.paymentTopupList);
        assertEquals("PaymentListFragment", AppHost.current(activity).getClass().getSimpleName());
        tapFirstRow(activity, R.id.paymentList);
        AppHost.settle(3000);
        return activity;
    }

    private static void tapFirstRow(MainActivity activity, int list) throws Exception {
        RecyclerView rows = activity.findViewById(list);
        // Rows are bound only once the list is laid out with its data, so
        // findViewHolderForAdapterPosition(0) is null until then. The wait fails the test if row 0
        // never appears within 5000 ms.
        assertTrue(AppHost.settleUntil(5000, () -> rows.findViewHolderForAdapterPosition(0) != null));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(3000);
    }

    @Test
    public void paidTopUpRaisesTheBalance() throws Exception {
        String email = PaymentSession.newMemberWithCard();
        // Must come after newMemberWithCard, which sets paid only while storing the card and then
        // switches back to declined.
        AppHost.server().setBillingPaid(true);
        topUp(email);
        assertTrue(PaymentSession.api(email, "req=memberdata").contains("\"accountBalance\":10.0"));
    }

    @Test
    public void declinedTopUpShowsTheFailure() throws Exception {
        String email = PaymentSession.newMemberWithCard();
        topUp(email);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Error"));
        assertTrue(PaymentSession.api(email, "req=memberdata").contains("\"accountBalance\":0.0"));
    }
}

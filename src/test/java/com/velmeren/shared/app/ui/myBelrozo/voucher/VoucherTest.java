/*
 * Redeems voucher codes through the profile's "Promotions" row and reads the outcome from the
 * dialog texts. A fresh member gets "Voucher redeemed" for one code; the demo login gets "Voucher
 * not redeemed" for another.
 */
package com.velmeren.shared.app.ui.myBelrozo.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeeming a voucher code from the profile's promotions row. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    /**
     * Expects the promotions row to open RedeemVoucherFragment. The code is typed, activate is
     * tapped, and 4000 ms are allowed for the answer dialog.
     */
    private static void redeem(MainActivity activity, String code) throws Exception {
        PaymentSession.openProfileRow(activity, "Promotions");
        assertEquals("RedeemVoucherFragment", AppHost.current(activity).getClass().getSimpleName());
        ((EditText) activity.findViewById(R.id.textInputEditText)).setText(code);
        activity.findViewById(R.id.activate).performClick();
        AppHost.settle(4000);
    }

    @Test
    public void voucher100010IsRedeemed() throws Exception {
        // This member is registered just for this test, so no earlier redemption of the code can
        // be on its account.
        MainActivity activity = PaymentSession.logIn(PaymentSession.newMember(), PaymentSession.PASSWORD);
        redeem(activity, "100010");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Voucher redeemed"));
    }

    @Test
    public void usedVoucherIsRefused() throws Exception {
        MainActivity activity = PaymentSession.logIn("demo@example.com", "demo1234");
        redeem(activity, "100005");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Voucher not redeemed"));
    }
}

package com.velmeren.shared.app.ui.prePayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertCall.DemoMember;
import com.velmeren.shared.app.ui.expertCall.ExpertCallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picking a minute package on the call screen; the balance is checked before it counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PrePaymentTest {

    /** Luna Star's call screen (profile -> call), then a tap on the price row: the package list. */
    private static PrePaymentFragment openPackages(MainActivity activity) throws Exception {
        DemoMember.action(DemoMember.profile(activity, "Luna Star"), "CALL");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertCallFragment
                && AppHost.texts(activity).contains("+4915112345678")));
        AppHost.settle(1000);
        activity.findViewById(R.id.price_per_minute_layout).performClick();
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof PrePaymentFragment
                && ((RecyclerView) AppHost.current(activity).getView().findViewById(R.id.itemsList)).getAdapter().getItemCount() == 4));
        return (PrePaymentFragment) AppHost.current(activity);
    }

    /** Taps this row of the package list, then "Done" in the toolbar. */
    private static void pickAndConfirm(MainActivity activity, int row) throws Exception {
        RecyclerView list = AppHost.current(activity).getView().findViewById(R.id.itemsList);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppHost.settle(300);
        activity.findViewById(R.id.rightIconTextView).performClick();
        AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof ExpertCallFragment);
        AppHost.settle(500);
    }

    @Test
    public void aPackageTheBalanceCoversBecomesTheCallsPrice() throws Exception {
        MainActivity activity = DemoMember.login();
        openPackages(activity);
        // each package row reads its minutes and its bonus minutes; the call screen below shows its texts, no key names
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(Arrays.asList("10 minutes", "+ 1 bonus minutes"))
                && AppHost.texts(activity).stream().noneMatch(t -> t.startsWith("Expert call")));
        // the 10-minute package: 10 x 1.99 = 19.90, covered by the demo balance of 25.05
        pickAndConfirm(activity, 2);
        // back on the call screen, whose price row shows the package's price
        assertTrue(AppHost.texts(activity).toString(), AppHost.current(activity) instanceof ExpertCallFragment
                && AppHost.texts(activity).stream().anyMatch(t -> t.contains("19,90")));
        assertEquals(Integer.valueOf(100011), LocalUser.getSelectedConnectionPackageNo("10001"));
    }

    @Test
    public void perMinuteDropsThePackage() throws Exception {
        MainActivity activity = DemoMember.login();
        openPackages(activity);
        // the call screen starts with the 20-minute package; "Per minute" (the first row) replaces it
        pickAndConfirm(activity, 0);
        assertTrue(AppHost.texts(activity).toString(), AppHost.current(activity) instanceof ExpertCallFragment
                && AppHost.texts(activity).stream().noneMatch(t -> t.contains("39,80")));
        assertNull(LocalUser.getSelectedConnectionPackageNo("10001"));
    }
}

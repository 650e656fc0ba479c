package com.velmeren.shared.app.ui.myBelrozo.accountTransactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems;
import com.velmeren.shared.app.ui.myBelrozo.Member;
import com.thecircle.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** My balance and the month's top-ups and costs. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /** The balance row opens the transactions: the balance now, and for the month of the demo call its cost. */
    @Test
    public void balanceAndTheMonthsCosts() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.ACCOUNT_BALANCE);
        TextView balance = activity.findViewById(R.id.balance);
        // the demo member's bookings: 30.00 top-up - 9.95 call + 5.00 voucher
        assertTrue(AppHost.settleUntil(8000, () -> ViewHelper.formatCurrency(25.05f).equals(balance.getText().toString())));

        // the demo call was 20 days ago: pick its month as the month menu does
        Calendar month = Calendar.getInstance();
        month.add(Calendar.DAY_OF_MONTH, -20);
        month.set(Calendar.DAY_OF_MONTH, 1);
        ((TransactionsFragment) AppHost.current(activity)).onContextItemSelected(new RoboMenuItem((int) (month.getTimeInMillis() / 1000)));
        TextView expenses = activity.findViewById(R.id.expenses);
        assertTrue(AppHost.settleUntil(8000, () -> ViewHelper.formatCurrency(9.95f).equals(expenses.getText().toString())));
        assertEquals(ViewHelper.formatCurrency(25.05f), balance.getText().toString());
    }
}

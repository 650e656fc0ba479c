package com.velmeren.shared.app.ui.qmail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.thecircle.R;

/** What the qmail tests share: the demo member logged in through the login screen, then the Qmail tab. */
public final class QmailHost {

    public static final long DEMO = 5001;

    private QmailHost() {
    }

    public static MainActivity loginAndOpenQmail() throws Exception {
        MainActivity activity = AppHost.startLoggedIn("demo@example.com", "demo1234");
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_qmail);
        if (!AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof QmailListFragment)) {
            throw new AssertionError("no qmail list: " + AppHost.current(activity));
        }
        AppHost.settle(2000);
        return activity;
    }

    /** The list row showing this subject (the Qmail list must be on screen). */
    public static View row(MainActivity activity, String subject) {
        RecyclerView list = activity.findViewById(R.id.qmailList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.qmailSubject);
            if (title != null && subject.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + subject + " in " + AppHost.texts(activity));
    }

    /** Taps the message in the list and waits for its details. */
    public static void open(MainActivity activity, String subject) throws Exception {
        row(activity, subject).findViewById(R.id.qmailShownBeforeSwipe).performClick();
        if (!AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof QmailDetailsFragment)) {
            throw new AssertionError("no details: " + AppHost.current(activity));
        }
        AppHost.settle(1500);
    }

    /** Taps the open dialog's button with this position among its visible buttons (the OK button is the last). */
    public static void dialogButton(boolean ok) throws Exception {
        List<Button> buttons = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        buttons.get(ok ? buttons.size() - 1 : 0).performClick();
        AppHost.settle(1000);
    }

    private static void collect(View view, List<Button> buttons) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            buttons.add((Button) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}

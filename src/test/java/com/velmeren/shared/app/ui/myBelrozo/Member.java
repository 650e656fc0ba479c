package com.velmeren.shared.app.ui.myBelrozo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.mainMenu.menuItems.IMenuItems;
import com.velmeren.shared.app.ui.mainMenu.menuItems.MainMenuAdapter;
import com.velmeren.shared.app.ui.mainMenu.menuItems.SingleMenuItem;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

/** The steps the my-account tests share: the demo member logs in on the login screen, then taps through. */
public final class Member {

    private Member() {
    }

    /** Starts the app, logs in as the demo member through the onboarding's login, and opens the Profile tab. */
    public static MainActivity loginAndOpenProfile() throws Exception {
        MainActivity activity = AppHost.startLoggedIn("demo@example.com", "demo1234");
        AppHost.settleUntil(15000, () -> LocalUser.getInstance().isLoggedIn());
        AppHost.settle(1000);
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_profile);
        AppHost.settleUntil(8000, () -> AppHost.texts(activity).contains("demo@example.com"));
        // the bottom bar shows the chosen tab's screen again when its 500 ms debounce ends, and the profile
        // once more as the login settles: a row tapped before then has its page replaced by My account
        AppHost.settle(3000);
        return activity;
    }

    /** Taps the row of this entry in the menu list on screen (the Profile tab or one of its submenus). */
    public static void tapRow(MainActivity activity, IMenuItems entry) throws Exception {
        if (!AppHost.settleUntil(5000, () -> row(activity, entry) >= 0)) {
            throw new AssertionError("no row " + entry + " on " + AppHost.texts(activity));
        }
        RecyclerView list = list(activity);
        int position = row(activity, entry);
        list.scrollToPosition(position);
        AppHost.settleUntil(3000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle(1500);
    }

    private static RecyclerView list(MainActivity activity) {
        View view = AppHost.current(activity).getView();
        return view == null ? null : view.findViewById(R.id.list);
    }

    private static int row(MainActivity activity, IMenuItems entry) {
        RecyclerView list = list(activity);
        if (list == null || !(list.getAdapter() instanceof MainMenuAdapter)) {
            return -1;
        }
        List<SingleMenuItem> items = ((MainMenuAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMenuType() == entry) {
                return i;
            }
        }
        return -1;
    }

    /** What the backend now holds for the demo member: one legacy API request signed in by name and password. */
    public static String backend(String request) throws Exception {
        return PaymentSession.api("output=JSON&username=demo%40example.com&password=demo1234&" + request);
    }
}

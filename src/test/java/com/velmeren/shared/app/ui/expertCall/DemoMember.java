package com.velmeren.shared.app.ui.expertCall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.SecureSharedPreferences;
import com.common.android.utils.ContextHelper;

/**
 * What the call, callback and chat tests share: the demo member logged in through the login screen,
 * and a tap on a button of an expert's row in the expert list.
 */
public final class DemoMember {

    private DemoMember() {
    }

    /** Starts the app, logs in as demo@example.com on the login screen and waits for the profile. */
    public static MainActivity login() throws Exception {
        // The host builds the widget receiver at attach (a device builds it when a broadcast comes), and
        // its presenter opens LocalUser before the Application's onCreate hands ContextHelper the context:
        // the credentials store then has no file. Open it as a device does, with the context.
        java.lang.reflect.Field store = LocalUser.class.getDeclaredField("securePrefs");
        store.setAccessible(true);
        store.set(null, new SecureSharedPreferences(ContextHelper.getContext(), "velmeren_credentials"));
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(500);
        View user = activity.findViewById(R.id.loginUsernameLayout), password = activity.findViewById(R.id.fieldEditTextPassword);
        ((TextView) user.findViewById(R.id.textInputEditText)).setText("demo@example.com");
        ((TextView) password.findViewById(R.id.textInputEditTextPassword)).setText("demo1234");
        activity.findViewById(R.id.loginButtonLogin).performClick();
        if (!AppHost.settleUntil(15000, () -> !LocalUser.isInGuestMode() && LocalUser.getUserProfile() != null)) {
            throw new AssertionError("not logged in: " + AppHost.texts(activity));
        }
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof com.velmeren.shared.app.ui.expertsList.ExpertListFragment);
        AppHost.settle(1000);
        return activity;
    }

    /** Taps the button (R.id.callButton, R.id.chatButton, ...) in the expert list row of this expert. */
    public static void tap(MainActivity activity, String expertName, int buttonId) throws Exception {
        View row = rowOf(activity, expertName);
        if (row == null) throw new AssertionError("no row for " + expertName + ": " + AppHost.texts(activity));
        row.findViewById(buttonId).performClick();
    }

    /** The texts of the dialog shown last (empty when none shows). */
    public static java.util.List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Clicks the view of the dialog shown last that shows this text. */
    public static void clickInDialog(String text) {
        View button = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no '" + text + "' in " + dialogTexts());
        button.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, java.util.List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static View rowOf(MainActivity activity, String expertName) {
        try {
            for (RecyclerView list : lists(activity.getWindow().getDecorView(), new java.util.ArrayList<>())) {
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    AppHost.settle(50);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    TextView name = holder == null ? null : holder.itemView.findViewById(R.id.expertName);
                    if (name != null && expertName.contentEquals(name.getText())) return holder.itemView;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    private static java.util.List<RecyclerView> lists(View view, java.util.List<RecyclerView> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}

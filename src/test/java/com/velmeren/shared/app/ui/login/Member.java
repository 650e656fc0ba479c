package com.velmeren.shared.app.ui.login;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.SecureSharedPreferences;
import com.thecircle.R;
import com.common.android.utils.storage.CachedHawkValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the account tests share. LocalUser opens the credentials store once, when the class is first
 * used; under Robolectric that is while the widget receiver is built, before Application.onCreate
 * gives ContextHelper its context (so the store would be none), and it stays the first test's store
 * for the rest of the run; its cached values too. startAsGuest() opens the store on this test's
 * application, empty, and drops the cached values, as on a new install.
 */
public final class Member {

    public static final String DEMO = "demo@example.com";
    public static final String DEMO_PASSWORD = "demo1234";

    private Member() {
    }

    /** A new install, past the tutorial: the onboarding (or the screen the app starts with) shows. */
    public static MainActivity startAsGuest() throws Exception {
        Field store = LocalUser.class.getDeclaredField("securePrefs");
        store.setAccessible(true);
        SecureSharedPreferences prefs = new SecureSharedPreferences(RuntimeEnvironment.getApplication(), "velmeren_credentials");
        prefs.editor.edit().clear().commit();
        store.set(null, prefs);
        for (Field field : LocalUser.class.getDeclaredFields()) {
            if (field.getType() == CachedHawkValue.class) {
                field.setAccessible(true);
                ((CachedHawkValue<?>) field.get(null)).invalidate();
            }
        }
        LocalUser.getInstance().setTutorialScreenShown();
        return AppHost.start();
    }

    /** Types the credentials into the login screen showing and taps "Log in". */
    public static void logIn(MainActivity activity, String user, String password) throws Exception {
        View screen = AppHost.current(activity).requireView();
        ((EditText) screen.findViewById(R.id.loginUsernameLayout).findViewById(R.id.textInputEditText)).setText(user);
        ((EditText) screen.findViewById(R.id.fieldEditTextPassword).findViewById(R.id.textInputEditTextPassword)).setText(password);
        screen.findViewById(R.id.loginButtonLogin).performClick();
        AppHost.settle(3000);
    }

    /** Starts as a guest and logs the demo member in from the onboarding's "Log in". */
    public static MainActivity startAsDemo() throws Exception {
        MainActivity activity = startAsGuest();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        logIn(activity, DEMO, DEMO_PASSWORD);
        AppHost.settleUntil(15000, () -> AppHost.texts(activity).contains("My account"));
        return activity;
    }

    /** Taps the view showing this text (the first clickable view holding it); false when none shows. */
    public static boolean tap(View root, String text) {
        View found = find(root, text);
        while (found != null && !found.isClickable()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found != null && found.performClick();
    }

    /** Taps this text in the dialog shown last. */
    public static boolean tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && tap(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last (empty when none shows). */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

// Stand-in for DeviceExtensions of the outside library com.common.android.utils: soft keyboard control.
package com.common.android.utils.extensions;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.common.android.utils.ContextHelper;

public final class DeviceExtensions {
    private DeviceExtensions() {
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard of the current activity. */
    public static void hideKeyboard() {
        Activity activity = ContextHelper.getActivity();
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) view = activity.getWindow().getDecorView();
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = inputMethodManager(view.getContext());
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard for the focused view of the current activity. */
    @SuppressWarnings("deprecation")
    public static void showKeyboard() {
        Activity activity = ContextHelper.getActivity();
        if (activity == null) return;
        InputMethodManager imm = inputMethodManager(activity);
        if (imm == null) return;
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    static void showKeyboard(View view) {
        InputMethodManager imm = inputMethodManager(view.getContext());
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

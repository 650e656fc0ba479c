// Stand-in for ViewExtensions of the outside library com.common.android.utils: visibility, fonts, context
// menus, focus and mail helpers for views.
package com.common.android.utils.extensions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.android.utils.ContextHelper;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    public static void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /** Visible when show, else gone. */
    public static void showViews(boolean show, View... views) {
        setVisibility(show ? View.VISIBLE : View.GONE, views);
    }

    /** Invisible: the views keep their space. */
    public static void hideViews(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    /** Gone: the views give up their space. */
    public static void hideViewsCompletely(View... views) {
        setVisibility(View.GONE, views);
    }

    /** Gone when hide, else visible. */
    public static void hideViewsCompletely(boolean hide, View... views) {
        setVisibility(hide ? View.GONE : View.VISIBLE, views);
    }

    public static void setFont(Typeface font, View... views) {
        FontExtensions.applyFont(font, views);
    }

    /** The view opens the fragment's context menu when tapped. */
    public static void addContextMenu(View view, Fragment fragment) {
        if (view == null || fragment == null) return;
        fragment.registerForContextMenu(view);
        view.setOnClickListener(View::showContextMenu);
    }

    /** Focuses the view and shows the keyboard for it. */
    public static void focusView(View view, Fragment fragment) {
        if (view == null) return;
        view.requestFocus();
        DeviceExtensions.showKeyboard(view);
    }

    public static View getContentRoot() {
        Activity activity = ContextHelper.getActivity();
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    /**
     * On a touch outside a focused view among views, that view loses focus and the keyboard is hidden.
     */
    public static void hideOnLostFocus(MotionEvent event, View... views) {
        if (event == null || views == null || event.getAction() != MotionEvent.ACTION_DOWN) return;
        Rect rect = new Rect();
        for (View view : views) {
            if (view == null || !view.isFocused()) continue;
            view.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                view.clearFocus();
                DeviceExtensions.hideKeyboard(view);
            }
        }
    }

    /** Opens a mail app (chooser titled title) with the address, subject and text filled in. */
    public static void sendEmail(String email, String subject, CharSequence message, int requestCode, String title) {
        Activity activity = ContextHelper.getActivity();
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email == null ? "" : email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }
}

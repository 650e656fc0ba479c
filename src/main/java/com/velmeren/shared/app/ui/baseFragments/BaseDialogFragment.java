/*
 * Abstract dialog fragment that inflates a layout chosen by the subclass into a Dialog without a
 * title. It binds ButterKnife views to that layout and then calls a localize() hook. Steps run in
 * the platform's lifecycle order: onCreateDialog builds the window, onCreateView inflates
 * rootView, onViewCreated binds and localizes, and onDestroyView releases the bindings. Title,
 * screen name and log tag all default to the concrete class's simple name.
 */
package com.velmeren.shared.app.ui.baseFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.utils.interfaces.LogTag;
import com.common.android.utils.interfaces.TitleProvider;
import com.common.android.utils.logging.Logger;

import common.android.utils.interfaces.ScreenNameProvider;

public abstract class BaseDialogFragment extends DialogFragment implements LogTag, TitleProvider, ScreenNameProvider {

    /**
     * Constant true, so every lifecycle callback below writes a verbose log line.
     */
    private final boolean DEBUG_LIFECYCLE = true;
    protected View rootView;
    private Dialog dialog;
    private Unbinder unbinder;

    @Override
    public String getTitle() {
        return tag();
    }

    @Override
    public String getScreenName() { return getTitle(); }

    @Override
    public String tag() {
        return getClass().getSimpleName();
    }

    /**
     * Layout resource id inflated by onCreateView; subclasses must return a valid layout.
     */
    protected abstract int getLayout();

    /**
     * No-op hook called after binding, so an override can fill texts into views that are already
     * bound.
     */
    public void localize() {
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        if (DEBUG_LIFECYCLE) {
            Logger.v(tag(), "[onCreateDialog]");
        }

        dialog = new Dialog(getContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against rootView rather than the view parameter. Because onCreateView is final and
        // returns rootView, both refer to the same inflated view.
        unbinder = ButterKnife.bind(this, rootView);
        localize();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        if (DEBUG_LIFECYCLE) {
            Logger.v(tag(), "[onCreateView] Inflating layout.");
        }
        rootView = inflater.inflate(getLayout(), container, false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (DEBUG_LIFECYCLE) {
            // Logs the same label as onDestroyView, so the two callbacks cannot be told apart in
            // the log.
            Logger.v(tag(), "[onDestroyView]");
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (DEBUG_LIFECYCLE) {
            Logger.v(tag(), "[onDestroyView]");
        }
        // unbinder is only assigned in onViewCreated, so this relies on that step having run for
        // the current view.
        unbinder.unbind();
        super.onDestroyView();
    }
}

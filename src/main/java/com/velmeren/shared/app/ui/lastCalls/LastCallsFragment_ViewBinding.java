/*
 * Binds the fragment's empty-state and loading views, and wires the empty-state button to
 * clickOnExpertListButton, on top of the list bindings handled by the superclass. unbind reverses
 * every assignment and detaches the click listener so the fragment no longer holds views after
 * teardown.
 */
package com.velmeren.shared.app.ui.lastCalls;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.baseFragments.ListFragment_ViewBinding;
import com.thecircle.R;

public class LastCallsFragment_ViewBinding extends ListFragment_ViewBinding {
    private LastCallsFragment target;

    private View emptyButtonView;

    @UiThread
    public LastCallsFragment_ViewBinding(LastCallsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", ProgressBar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyRootLayout, "field 'emptyView'", LinearLayout.class);
        target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.emptyTitle, "field 'emptyTitle'", TextView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.emptyTextButton, "field 'emptyButton' and method 'clickOnExpertListButton'");
        target.emptyButton = Utils.castView(view, R.id.emptyTextButton, "field 'emptyButton'", Button.class);
        // The raw view is kept separately from the typed field so unbind can remove the listener
        // even after the fragment's field has been cleared.
        emptyButtonView = view;
        // The debouncing listener drops rapid repeat taps, so quick double taps do not pop the
        // back stack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnExpertListButton();
            }
        });
    }

    @Override
    public void unbind() {
        LastCallsFragment target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingIndicator = null;
        target.emptyView = null;
        target.emptyTitle = null;
        target.emptyText = null;
        target.emptyButton = null;

        emptyButtonView.setOnClickListener(null);
        emptyButtonView = null;

        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}

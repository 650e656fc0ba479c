/*
 * Binds ExpertListFragment's views and its empty-list button click, on top of what the parent
 * binding does. The constructor runs the parent's lookups first, then finds four views by id and
 * hooks the button to buttonNoExpertFound(). unbind() clears these and only then lets the parent
 * clear its own.
 */
package com.velmeren.shared.app.ui.expertsList;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.baseFragments.ListFragment_ViewBinding;
import com.thecircle.R;

public class ExpertListFragment_ViewBinding extends ListFragment_ViewBinding {
    private ExpertListFragment target;

    private View emptyTextButton;

    public ExpertListFragment_ViewBinding(final ExpertListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.preloaderView = Utils.findRequiredViewAsType(source, R.id.preloaderView, "field 'preloaderView'", LinearLayoutCompat.class);
        target.filterRowInclude = Utils.findRequiredViewAsType(source, R.id.filterRowInclude, "field 'filterRowInclude'", RelativeLayout.class);
        // Optional lookup: the field stays null when the layout has no such view, unlike the
        // required lookups around it, which throw.
        target.emptyTextButtonViewRv = Utils.findOptionalViewAsType(source, R.id.emptyTextButtonViewRv, "field 'emptyTextButtonViewRv'", RelativeLayout.class);
        target.filterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.emptyTextButton, "method 'buttonNoExpertFound'");
        emptyTextButton = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls buttonNoExpertFound() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonNoExpertFound();
            }
        });
    }

    @Override
    public void unbind() {
        ExpertListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preloaderView = null;
        target.filterRowInclude = null;
        target.emptyTextButtonViewRv = null;
        target.filterList = null;

        // The listener is detached so the button no longer holds a reference to the fragment.
        emptyTextButton.setOnClickListener(null);
        emptyTextButton = null;

        super.unbind();
    }
}

/*
 * Renders a filter category as a row with a title and a checkbox, and passes checkbox clicks on to
 * the category and the adapter's item-click listener. The checkbox starts checked when the
 * category has a selected entry. After a click, the category's selection follows the checkbox
 * state.
 */
package com.velmeren.shared.app.ui.expertListFilter.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.velmeren.shared.app.model.FilterCategory;
import com.thecircle.R;

import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class ExpertListFilterCheckboxPresenter extends Presenter<FilterCategory, ExpertListFilterCheckboxPresenter.ViewHolder> {

    public ExpertListFilterCheckboxPresenter(PresenterAdapter<FilterCategory> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(viewType, parent);
    }

    /**
     * Sets the title from the category id, then sets the checkbox state and click handling, and
     * replaces any listener left from an earlier bind of a recycled row.
     */
    @Override
    public void bindViewHolder(ViewHolder viewHolder, FilterCategory category, int position) {
        String item = category.getCategoryId();
        viewHolder.text.setText(item);
        viewHolder.text.setTypeface(FontCache.AutoSelectedFontLight.getFont());

        // The checked state comes from whether getSelected() returns a category, not from a
        // boolean flag on the row.
        viewHolder.checkBox.setChecked(category.getSelected()!=null);
        viewHolder.checkBox.setOnClickListener((v) -> {
            // Waits 300 ms and then reads the checkbox state again, so select receives the state
            // at that moment. The listener gets the position that was captured when the row was
            // bound.
            v.postDelayed(() -> {
                category.select(viewHolder.checkBox.isChecked());
                    if (presenterAdapter.getOnItemClickListener() != null) {
                        presenterAdapter.getOnItemClickListener().onItemClick(category, v, position);
                    }
                },
                300
            );
        });
    }

    @Override
    public int getLayout() {
        return R.layout.row_item_with_checkbox;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemText) TextView text;
        @BindView(R.id.row_single_line_checkbox) CheckBox checkBox;

        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);
        }
    }
}

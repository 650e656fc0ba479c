/*
 * Renders a leaf filter option as a text row. The option that matches the root's current selection
 * gets a darker, heavier style. A tap selects the category and reports it to the adapter's
 * item-click listener. Each bind restyles the row, because recycled rows may have shown a
 * different option.
 */
package com.velmeren.shared.app.ui.expertListFilter.presenter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velmeren.shared.app.model.FilterCategory;
import com.thecircle.R;

import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class ExpertListFilterLeafPresenter extends Presenter<FilterCategory, ExpertListFilterLeafPresenter.ViewHolder> {

    public ExpertListFilterLeafPresenter(PresenterAdapter<FilterCategory> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(viewType, parent);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, FilterCategory category, int position) {
        final String item = category.getCategoryId();

        viewHolder.text.setText(item);
        // The 16sp size is in scaled pixels, so it follows the user's font-size setting.
        viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        // The highlight depends on the root ancestor's selection, not on a flag of this leaf, so
        // getRootParent must return a category.
        FilterCategory selectedFilter = category.getRootParent().getSelected();

        // Matching is by id, ignoring case, so "Tax" and "tax" both highlight. A null selection
        // leaves every row unhighlighted.
        if (selectedFilter!=null && selectedFilter.getCategoryId().equalsIgnoreCase(item)) {
            viewHolder.text.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),R.color.shade3));
            viewHolder.text.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        }
        else {
            viewHolder.text.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),R.color.shade2));
            viewHolder.text.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        }

        // select runs before the listener, so the listener already sees the new selection.
        viewHolder.itemView.setOnClickListener((v) -> {
           category.select();

            if (presenterAdapter.getOnItemClickListener() != null)
                presenterAdapter.getOnItemClickListener().onItemClick(category,v,position);
        });
    }

    @Override
    public int getLayout() {
        return R.layout.row_filter_item;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.filter_item_title) TextView text;

        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);

            // This ui color lasts only until the first bind, which always sets shade3 or shade2.
            text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.ui));
        }
    }
}

/*
 * Renders a filter category as a menu row that shows its id and a tinted disclosure arrow. A tap
 * selects the category and then calls the adapter's item-click listener with that category, the
 * view and the row position.
 */
package com.velmeren.shared.app.ui.expertListFilter.presenter;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velmeren.shared.app.model.FilterCategory;
import com.thecircle.R;

import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class ExpertListFilterItemPresenter extends Presenter<FilterCategory, ExpertListFilterItemPresenter.ViewHolder> {

    public ExpertListFilterItemPresenter(PresenterAdapter<FilterCategory> presenterAdapter) {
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
        viewHolder.text.setTypeface(FontCache.AutoSelectedFontLight.getFont());

        // The listener is replaced on every bind, so a recycled row always acts on the category it
        // was bound to most recently.
        viewHolder.itemView.setOnClickListener((v) -> {
           category.select();

            if (presenterAdapter.getOnItemClickListener() != null)
                presenterAdapter.getOnItemClickListener().onItemClick(category,v,position);
        });
    }

    @Override
    public int getLayout() {
        return R.layout.row_menu_item;
    }

    /**
     * Holds the bound views and styles them once when the holder is created, rather than on every
     * bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.menuItemTitle) TextView text;
        @BindView(R.id.menu_details_disclosure) ImageView arrow;

        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);

            // The MULTIPLY filter tints the arrow drawable with the ui color, which also matches
            // the title text color.
            arrow.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_disclosure_arrow));
            arrow.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.ui), PorterDuff.Mode.MULTIPLY);
            text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.ui));
        }
    }
}

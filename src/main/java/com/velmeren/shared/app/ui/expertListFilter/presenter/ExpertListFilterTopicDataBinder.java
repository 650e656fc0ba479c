/*
 * Renders a filter category as a header row. The category id is the title and the current value
 * appears below it, followed by a disclosure arrow. The value comes from the selected child, or
 * from the first child when nothing is selected. A tap selects the row's category and notifies the
 * adapter's item-click listener.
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
import com.common.android.utils.extensions.ResourceExtensions;
import com.thecircle.R;

import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class ExpertListFilterTopicDataBinder extends Presenter<FilterCategory, ExpertListFilterTopicDataBinder.ViewHolder> {

    public ExpertListFilterTopicDataBinder(PresenterAdapter<FilterCategory> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(viewType, parent);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, FilterCategory category, int position) {
        // add right padding of 7dp to the icon
        final int padding = (int) (7F * ResourceExtensions.getResources().getDisplayMetrics().density);
        // 7dp becomes pixels through the screen density and the int cast truncates. At density 2.0
        // that is 14px, and at 1.5 it is 10px.
        viewHolder.arrowIcon.setPadding(0,0,padding,0);

        // Reads the row item through get(position). The text and the click handler both use this
        // item, not the category parameter.
        FilterCategory item = get(position);
        viewHolder.text.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        viewHolder.title.setText(item.getCategoryId());

        // getSelected returns a category whose id becomes the row's value.
        FilterCategory selected = item.getSelected();

        // Shows the selected child's id. With no selection, a non-leaf shows its first child's id,
        // so it needs at least one child. A leaf with no selection shows no value.
        if (selected != null) {
            viewHolder.text.setText(selected.getCategoryId());
        } else if (!item.isLeaf()) {
            viewHolder.text.setText(item.getChildCategory().get(0).getCategoryId());
        } else {
            viewHolder.text.setText(null);
        }

        // select runs before the listener, so the listener sees the updated selection on item.
        viewHolder.itemView.setOnClickListener((v) -> {
            item.select();

            if (presenterAdapter.getOnItemClickListener() != null)
                presenterAdapter.getOnItemClickListener().onItemClick(item,v,position);
        });
    }

    @Override
    public int getLayout() {
        return R.layout.row_item_with_header;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.topic)
        public TextView title;

        @BindView(R.id.itemText)
        public TextView text;

        @BindView(R.id.rowSingleLineSelectionArrow) ImageView arrowIcon;

        /**
         * Sets the arrow icon, its ui tint and the text colors once per holder. Bind only changes
         * text, typeface and padding.
         */
        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);

            arrowIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_disclosure_arrow));
            arrowIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.ui), PorterDuff.Mode.MULTIPLY);
            text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.ui));
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.shade2));
        }
    }
}

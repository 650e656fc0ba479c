/*
 * Shows each String of a recycler list as one text row: createViewHolder inflates
 * overview_label_cell, the holder sets a bold font on its label once when it is created, and
 * bindViewHolder writes the element's text into that label each time a row is bound.
 */
package com.velmeren.shared.app.ui.homeOverview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.thecircle.R;

import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class LabelPresenter extends Presenter<String, LabelPresenter.ViewHolder> {

    public LabelPresenter(PresenterAdapter<String> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    protected ViewHolder createViewHolder(final int layout, ViewGroup parent) {
        // With attachToRoot false the returned view is the row itself, left unattached, and parent
        // only supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, String element, int index) {
        // The concatenation turns a null element into the text "null".
        viewHolder.label.setText("" + element);
    }

    @Override
    public int getLayout() {
        return R.layout.overview_label_cell;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.label)
        TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            // label must already be bound when super(itemView) returns, or this line throws
            // NullPointerException.
            label.setTypeface(FontCache.AutoSelectedFontBold.getFont());
        }
    }
}

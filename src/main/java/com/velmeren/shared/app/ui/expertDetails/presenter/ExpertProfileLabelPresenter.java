/*
 * Shows a row whose data is a single String, the section title. It uses overview_label_cell, and
 * its one TextView gets the bold typeface once, when the holder is created. Each bind only sets
 * the title text.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.thecircle.R;

import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

/**
 * Section title of the expert profile (about me, audio profile, ratings, ...).
 */
public class ExpertProfileLabelPresenter extends Presenter<String, ExpertProfileLabelPresenter.ViewHolder> {

    public ExpertProfileLabelPresenter(PresenterAdapter<String> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.overview_label_cell;
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, String title, int position) {
        // Visibility is left untouched, so a null or empty title still leaves its row in the list.
        holder.label.setText(title);
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            // The typeface is applied at holder creation, not per bind, because it never depends
            // on the title.
            label.setTypeface(FontCache.AutoSelectedFontBold.getFont());
        }
    }
}

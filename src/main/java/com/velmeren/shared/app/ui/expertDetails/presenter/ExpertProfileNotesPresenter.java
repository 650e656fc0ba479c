/*
 * Shows a note row in a presenter-driven list, one row per string item. createViewHolder inflates
 * row_notes_label, and the ViewHolder constructor gives the title view a medium font and the date
 * view a light font. bindViewHolder writes the item's text into the date view.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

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

/**
 * Class to show Notes
 */
public class ExpertProfileNotesPresenter extends Presenter<String, ExpertProfileNotesPresenter.ViewHolder> {

    public ExpertProfileNotesPresenter(PresenterAdapter<String> adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder createViewHolder(int type, ViewGroup parent) {
        // The row is inflated against parent without attaching it, so the list can attach it
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, String data, int position) {
        // Joining with an empty string turns a null item into the text "null" instead of passing
        // null to setText.
        holder.notesDateTextView.setText(data + "");
    }

    @Override
    public int getLayout() {
        return R.layout.row_notes_label;
    }

    public static class ViewHolder extends BaseViewHolder {

        // view
        @BindView(R.id.mainView)
        View mainView;

        // texts
        @BindView(R.id.notes_title)
        TextView notesTileTextView;

        @BindView(R.id.notes_date)
        TextView notesDateTextView;

        public ViewHolder(View itemView) {
            // Fonts are applied once when the holder is created rather than on every bind, because
            // a recycled holder keeps them.
            super(itemView);
            notesTileTextView.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            notesDateTextView.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        }
    }
}

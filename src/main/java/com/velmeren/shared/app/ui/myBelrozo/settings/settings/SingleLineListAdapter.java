/*
 * Shows SupportedCountry values as single text rows, each labelled with the country's localized
 * string. It reuses recycled rows through a holder stored in the view's tag, and the selection
 * arrow is hidden on every row.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeren.shared.SupportedCountry;
import com.thecircle.R;

public class SingleLineListAdapter extends ArrayAdapter<SupportedCountry> {

    private final LayoutInflater mLayoutInflater;

    public SingleLineListAdapter(Context context, SupportedCountry[] items) {
        super(context, R.layout.row_single_line, items);
        mLayoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class SingleLineItemViewHolder {

        @BindView(R.id.itemText)
        TextView textView;

        @BindView(R.id.rowSingleLineSelectionArrow)
        View selectionArrow;

        public SingleLineItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SupportedCountry item = getItem(position);
        View view;
        SingleLineItemViewHolder holder;
        // The holder is read from the tag only for recycled views; a new view uses the holder it
        // was just bound to.
        if(convertView == null) {
            view = mLayoutInflater.inflate(R.layout.row_single_line, parent, false);
            holder = new SingleLineItemViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SingleLineItemViewHolder) view.getTag();
        }
        holder.textView.setText(item.getLocalizedString());
        // The arrow is hidden on each bind, not only at inflation, so a recycled row never keeps
        // an arrow.
        holder.selectionArrow.setVisibility(View.GONE);

        return view;
    }


}

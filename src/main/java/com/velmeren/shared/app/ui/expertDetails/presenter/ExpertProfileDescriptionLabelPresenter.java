/*
 * Shows a row whose data is a single String. The layout is inflated unattached to the parent. Each
 * bind writes the string into one TextView, whose light typeface was fixed when the holder was
 * created.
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
 * A plain paragraph of the expert profile: the title description or the personal note text.
 */
public class ExpertProfileDescriptionLabelPresenter extends Presenter<String, ExpertProfileDescriptionLabelPresenter.ViewHolder> {

    public ExpertProfileDescriptionLabelPresenter(PresenterAdapter<String> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.row_expert_profile_description;
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, String text, int position) {
        // A null string leaves the TextView empty. Visibility is never changed here, so unlike the
        // header's showTextOrHide, an empty paragraph still takes up its row.
        holder.description.setText(text);
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.expert_description_text);
            // The font is set once per holder, so binding only changes the text.
            description.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        }
    }
}

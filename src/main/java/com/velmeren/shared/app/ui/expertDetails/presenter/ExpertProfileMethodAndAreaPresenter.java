/*
 * Renders one row of a presenter-based RecyclerView list, showing a title and an icon for an
 * AdviceMethod or an AdviceArea item. createViewHolder inflates row_expert_method, and the
 * ViewHolder constructor sets the title font. bindViewHolder fills the title from the model's
 * value. It picks the icon from a table keyed by id and falls back to a lookup by the value text.
 * An item of neither type leaves the holder unchanged.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velmeren.shared.Environment;
import com.velmeren.shared.app.model.expert.ExpertProfileHashData;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceArea;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceMethod;
import com.thecircle.R;

import common.android.utils.ui.FontCache;
import common.android.utils.ui.ImageExtensions;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

/**
 * Shows icon and (String) value of AdviceMethod or AdviceArea
 */
public class ExpertProfileMethodAndAreaPresenter extends Presenter<Object, ExpertProfileMethodAndAreaPresenter.ViewHolder> {

    public ExpertProfileMethodAndAreaPresenter(PresenterAdapter<Object> adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder createViewHolder(int type, ViewGroup parent) {
        // With attachToRoot false, the RecyclerView attaches the row itself, and parent is still
        // used to resolve the root's layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, Object data, int position) {
        if (data instanceof AdviceMethod) {
            AdviceMethod model = (AdviceMethod) data;
            holder.methodTitle.setText(model.getValue());
            // With a null id no icon is loaded, the image is cleared and only the title is set.
            if (model.getId() != null) {
                // Long.valueOf turns the model id into the key for ExpertProfileHashData's icon
                // lookup.
                Integer icon = ExpertProfileHashData.getIconById(Long.valueOf(model.getId()));
                // When the id lookup gives null, the icon is chosen by the model's display value
                // through Environment.getIconByName.
                if (icon == null) {
                    icon = Environment.getIconByName(model.getValue());
                }
                ImageExtensions.loadImageWithCenterFit(holder.methodImage, icon);
            } else {
                // Clearing the drawable keeps a recycled holder from showing the icon of the row
                // it last displayed.
                holder.methodImage.setImageDrawable(null);
            }
        }
        // This runs the same steps as the AdviceMethod branch, on the fields of an AdviceArea.
        if (data instanceof AdviceArea) {
            AdviceArea model = (AdviceArea) data;
            holder.methodTitle.setText(model.getValue());
            if (model.getId() != null) {
                Integer icon = ExpertProfileHashData.getIconById(Long.valueOf(model.getId()));
                if (icon == null) {
                    icon = Environment.getIconByName(model.getValue());
                }
                ImageExtensions.loadImageWithCenterFit(holder.methodImage, icon);
            } else {
                holder.methodImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.row_expert_method;
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.mainView)
        View mainView;

        @BindView(R.id.expert_method_title)
        TextView methodTitle;

        @BindView(R.id.expert_method_image)
        ImageView methodImage;

        public ViewHolder(View itemView) {
            // The font is set right after super(itemView), which must already have bound
            // methodTitle for this call to work.
            super(itemView);
            methodTitle.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        }
    }
}

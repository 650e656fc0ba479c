/*
 * Shows one PromotionExpert per list row. The holder applies fonts when it is created.
 * bindViewHolder then fills the name, photo, star rating, promotion text and call availability,
 * and sets a click handler when a listener exists. A row whose expert is null is logged and left
 * unfilled. The promotion text follows DebugMenu.isViversum(): that branch picks a singular or
 * plural string by minute count, while the other branch has ViewHelper.formatPromotion build it
 * from type, minutes and fee.
 */
package com.velmeren.shared.app.ui.promotion;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.common.android.utils.logging.Logger;
import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.ImageExtensions;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class PromotionExpertPresenter extends Presenter<PromotionExpert, PromotionExpertPresenter.ViewHolder> {

    /**
     * The fields are package-private so the ViewBinding class in this package can assign them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.expertImage)
        ImageView image;
        @BindView(R.id.expertName)
        TextView name;
        @BindView(R.id.expertRating)
        StarsView stars;
        @BindView(R.id.expert_free_minutes)
        TextView freeMinutes;
        @BindView(R.id.expertAvailability)
        ImageView availabilityIcon;
        @BindView(R.id.expert_availableText)
        TextView availabilityText;

        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);
            // setFonts dereferences the bound fields, so it can only run after the superclass
            // constructor has filled them.
            setFonts();
        }

        protected ViewHolder setFonts() {
            name.setTypeface(FontCache.AutoSelectedFontBold.getFont());

            freeMinutes.setTypeface(FontCache.AutoSelectedFontLight.getFont());

            availabilityText.setTypeface(FontCache.AutoSelectedFontLight.getFont());
            return this;
        }
    }

    /**
     * @param presenterAdapter The parent adapter.
     */
    public PromotionExpertPresenter(PresenterAdapter<PromotionExpert> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(layout, parent);
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, final PromotionExpert promotionExpert, final int position) {
        ContentItemForList expert = promotionExpert.expert;
        // In this case nothing in the row is reset or bound, and no click handler is set.
        if (expert == null) {
            Logger.w(tag(), "expert null for promotion " + promotionExpert);
            return;
        }

        Promotion promotion = promotionExpert.promotion;

        holder.name.setText(expert.getDisplayName());

        ImageExtensions.loadImage(holder.image, expert.getPhoto());

        // The rating is reset, then set when both the average and its rounded value are present.
        holder.stars.setRating(0f);
        if (expert.getRatingAverage() != null) {
            if (expert.getRatingAverage().getRatingRounded() != null)
                holder.stars.setRating(Float.parseFloat(expert.getRatingAverage().getRatingRounded().toString()));
        }

        if (DebugMenu.isViversum()) {
            // show description as in Expert details screen
            if (promotion.getPromotionMinutes() > 1) {
                holder.freeMinutes.setText(String.format(Localization.getString(R.string.expert_detail_promotion_free_minutes), String.valueOf(promotion.getPromotionMinutes())));
            } else {
                holder.freeMinutes.setText(String.format(Localization.getString(R.string.expert_detail_promotion_free_minutes_singular), String.valueOf(promotion.getPromotionMinutes())));
            }
        } else {
            // Outside that mode, the whole text comes from ViewHelper, built from the promotion
            // type, minutes and fee.
            holder.freeMinutes.setText(ViewHelper.formatPromotion(promotion.getPromotionType(), promotion.getPromotionMinutes(), promotion.getPromotionFee()));
        }

        // show availability depending on the call product's availability type
        ProductsItem callProduct = ExpertExtensions.getCallProduct(expert);

        // Without a call product, the availability icon and text are cleared.
        if (callProduct != null) {

            // The raw availability value is mapped to one AvailabilityType, which then selects
            // both the icon and the description. This keeps the two in agreement.
            AvailabilityType availabilityType = callProduct.whatIsAvailability(callProduct.getAvailability());
            holder.availabilityIcon.setImageDrawable(ViewHelper.getDrawableForCallAvailability(availabilityType));
            holder.availabilityText.setText(ViewHelper.getDescriptionForCallAvailability(availabilityType));

        } else {
            // Clearing matters when a row view is reused, since the previous expert's icon and
            // text would otherwise stay visible.
            holder.availabilityIcon.setImageDrawable(null);
            holder.availabilityText.setText(null);
        }

        // The listener is checked here at bind time and looked up again when the click happens.
        if (presenterAdapter.getOnItemClickListener() == null)
            return;

        // position is captured when the row is bound, so the click reports that bind-time position
        // along with the item and the clicked view.
        holder.itemView.setOnClickListener(v -> presenterAdapter.getOnItemClickListener().onItemClick(promotionExpert, v, position));
    }

    @Override
    public int getLayout() {
        // The row layout for this presenter. It must contain all six view ids that the ViewHolder
        // binding requires.
        return R.layout.row_expert_promotions;
    }
}

/*
 * Fills the ratings summary row of an expert detail list from a ContentItemForDetails.
 * bindViewHolder reads the listing's rating and its bucket list and writes one count per bucket
 * into the five count texts. It then builds the localized overview line from the total rating
 * count and the generated average. Finally it sets the stars from that same average, parsed as a
 * float. When the listing detail, the rating or the bucket list is null, the row is left as it
 * was.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.RatingBucket;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

import java.util.List;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class ExpertRatingsPresenter extends Presenter<ContentItemForDetails, ExpertRatingsPresenter
        .ViewHolder> {

    public ExpertRatingsPresenter(PresenterAdapter<ContentItemForDetails> adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder createViewHolder(int type, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, ContentItemForDetails data, int
            position) {
        // bind rating amounts for each of RatingTexts
        if (data.getListingDetail() != null && data.getListingDetail().getRating()!= null &&
                data.getListingDetail().getRating().getRatingBuckets()!= null) {
            List<RatingBucket> ratingBuckets = data.getListingDetail().getRating()
                    .getRatingBuckets();
            // The loop runs over the five text views, not over the buckets. Bucket i feeds text i,
            // and a missing bucket or a null count shows "0". For example, three buckets with
            // counts 4, 1 and 7 produce the texts 4, 1, 7, 0, 0.
            for (int i = 0; i < holder.ratingTexts.length; i++) {
                String amount = "0";
                if (i < ratingBuckets.size() && ratingBuckets.get(i).getRatingCount() != null) {
                    amount = "" + ratingBuckets.get(i).getRatingCount();
                }
                holder.ratingTexts[i].setText(amount);
            }
            // hide all when circle
            if (DebugMenu.isCircle()) {
                ViewExtensions.hideViewsCompletely(holder.ratingTextsParents);
            }
            // add text with rating count and average rating
            String text = String.format(Localization.getString(R.string
                            .expert_detail_rating_overview_from_to),
                    data.getListingDetail().getRating().getRatingCount(),
                    ExpertExtensions.generateRating(data));
            holder.textAverage.setText(text);
            // set average rating
            try {
                // generateRating is called again here, and its text must parse as a float such as
                // "4.5". Text that does not parse goes to the catch, which passes the exception to
                // Extensions.toCrashlyticsAndLogout and leaves the stars unchanged.
                holder.starsAverage.setRating(Float.parseFloat(ExpertExtensions.generateRating
                        (data)));
            } catch (NumberFormatException e) {
                Extensions.toCrashlyticsAndLogout(e);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.row_expert_ratings;
    }

    public static class ViewHolder extends BaseViewHolder {

        /**
         * The order of these ids fixes which bucket index each text shows in bindViewHolder.
         */
        @BindViews({R.id.ratings_amount_1, R.id.ratings_amount_2, R.id.ratings_amount_3, R.id
                .ratings_amount_4, R.id.ratings_amount_5})
        TextView[] ratingTexts;

        @BindViews({R.id.ratings_amount_1_layout, R.id.ratings_amount_2_layout, R.id
                .ratings_amount_3_layout, R.id
                .ratings_amount_4_layout, R.id.ratings_amount_5_layout})
        View[] ratingTextsParents;

        @BindView(R.id.ratings_stars_average)
        StarsView starsAverage;

        @BindView(R.id.ratings_text_average)
        TextView textAverage;

        public ViewHolder(View itemView) {
            super(itemView);
            // set typefaces
            textAverage.setTypeface(FontCache.AutoSelectedFontLight.getFont());
            // Each of the five count texts gets the light font once, when the holder is built.
            for (TextView textView : ratingTexts) {
                textView.setTypeface(FontCache.AutoSelectedFontLight.getFont());
            }
        }
    }
}

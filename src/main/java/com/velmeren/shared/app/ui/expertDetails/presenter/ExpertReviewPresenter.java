/*
 * Renders one customer review row from a ReviewContent, with stars, title, an HTML comment and a
 * date. bindViewHolder first sets the title's visibility from DebugMenu.isViversum. If subject,
 * comment and rounded rating are all null, it hides every part of the row. Otherwise it shows the
 * row and fills each part that has data.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ReviewContent;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

import common.android.utils.ui.FontCache;

import java.util.Calendar;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class ExpertReviewPresenter extends Presenter<ReviewContent, ExpertReviewPresenter.ViewHolder> {

    public ExpertReviewPresenter(PresenterAdapter<ReviewContent> adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder createViewHolder(int type, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, ReviewContent data, int position) {
        // viversum has no rating title
        holder.ratingTitle.setVisibility(DebugMenu.isViversum() ? View.GONE : View.VISIBLE);
        // hide if there is nothing to show
        if (data.getSubject() == null & data.getComment() == null & data
                .getRatingRounded() == null) {
            holder.ratingStars.setVisibility(View.INVISIBLE);
            holder.ratingTitle.setVisibility(View.INVISIBLE);
            holder.ratingComment.setVisibility(View.INVISIBLE);
            holder.ratingDate.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the row's space in the list.
            holder.mainView.setVisibility(View.INVISIBLE);
        } else {
            // ratingTitle is left out here, so it keeps the visibility chosen from isViversum
            // above.
            holder.ratingStars.setVisibility(View.VISIBLE);
            holder.ratingComment.setVisibility(View.VISIBLE);
            holder.ratingDate.setVisibility(View.VISIBLE);
            holder.mainView.setVisibility(View.VISIBLE);
            // bind data
            if (data.getRatingRounded() != null) {
                // intValue drops any fraction, so a rounded rating of 4.0 shows 4 stars.
                holder.ratingStars.setRating(data.getRatingRounded().intValue());
            }
            if (data.getSubject() != null) {
                holder.ratingTitle.setText(data.getSubject());
            } else {
                // Clearing the text stops a recycled holder from showing the previous review's
                // subject.
                holder.ratingTitle.setText(null);
            }
            if (data.getComment() != null) {
                // The comment is parsed as HTML, so its tags become styling and its entities are
                // decoded.
                holder.ratingComment.setText(Html.fromHtml(data.getComment()));
            } else {
                holder.ratingComment.setText(null);
            }
            // The calendar uses the locale from IEnvironment, and the review date is read as epoch
            // milliseconds.
            Calendar calendar = Calendar.getInstance(IEnvironment.getLocale());
            if (data.getDate() != null) {
                calendar.setTimeInMillis(data.getDate());
                holder.ratingDate.setText(ViewHelper.formatCalendar(calendar, 3));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.row_expert_review;
    }

    public static class ViewHolder extends BaseViewHolder {

        // view
        @BindView(R.id.mainView)
        View mainView;

        // stars
        @BindView(R.id.rating_stars)
        StarsView ratingStars;

        // texts
        @BindView(R.id.ratingTitleTextView)
        TextView ratingTitle;

        @BindView(R.id.rating_comment)
        TextView ratingComment;

        @BindView(R.id.rating_date)
        TextView ratingDate;


        public ViewHolder(View itemView) {
            // Fonts are set once per holder: medium for the title, light for the comment and
            // regular for the date.
            super(itemView);
            // set typefaces
            ratingTitle.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            ratingComment.setTypeface(FontCache.AutoSelectedFontLight.getFont());
            ratingDate.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        }
    }
}

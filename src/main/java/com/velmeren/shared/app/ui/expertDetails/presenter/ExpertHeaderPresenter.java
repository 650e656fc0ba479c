/*
 * Binds a ContentItemForDetails into the profile header row. The name and the availability text
 * disappear when they are empty. The availability wording and colour both come from the one
 * AvailabilityType that ViewHelper derives from the expert's products. The favorite icon and the
 * notification icon show the expert's two flags. Both icons route through one onClick that
 * forwards the tap to the adapter's listener.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.thecircle.R;

import common.android.utils.ui.FontCache;
import common.android.utils.ui.ImageExtensions;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

/**
 * Row 0 of the expert profile: photo, name, availability, the favorite heart and the online bell.
 * Taps on the heart and the bell go to the adapter's item click listener with the tapped view, so
 * the fragment tells them apart by view id.
 */
public class ExpertHeaderPresenter extends Presenter<ContentItemForDetails, ExpertHeaderPresenter.ViewHolder> {

    public ExpertHeaderPresenter(PresenterAdapter<ContentItemForDetails> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.row_expert_header;
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, ContentItemForDetails expert, int position) {
        ImageExtensions.loadImageInList(holder.image, expert.getPhoto());
        showTextOrHide(holder.name, expert.getDisplayName());

        // Computed once and used for both the text and the colour, so the two always agree.
        AvailabilityType availability = ViewHelper.getGeneralAvailability(expert.getProducts());
        showTextOrHide(holder.availableText, ViewHelper.getDescriptionForGeneralAvailability(availability));
        // The colour is set even when the text is hidden, so a reused holder never keeps the
        // previous expert's colour.
        holder.availableText.setTextColor(ViewHelper.getColorForGeneralAvailability(availability));

        // Guests see neither the heart nor the bell: both actions need an account.
        boolean loggedIn = !LocalUser.isInGuestMode();
        // Visibility is set in both directions on every bind. Setting only GONE would leave a
        // reused holder hidden after the user logs in.
        holder.favoriteIcon.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        holder.notificationsIcon.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The icon only mirrors the flag. Tapping does not change it here, so the icon changes
        // only when the row is bound again with new data.
        holder.favoriteIcon.setImageResource(expert.isFavorite()
                ? R.drawable.favoriteexperticon_expert_inside_regular
                : R.drawable.favoriteexperticon_not_expert_inside_regular);
        holder.notificationsIcon.setImageResource(expert.getHasNotification()
                ? R.drawable.expert_notification_on
                : R.drawable.expert_notification_off);

        // The position captured here is the one from bind time, not one read again when the icon
        // is tapped.
        holder.favoriteIcon.setOnClickListener(v -> onClick(expert, v, position));
        holder.notificationsIcon.setOnClickListener(v -> onClick(expert, v, position));
    }

    private void onClick(ContentItemForDetails expert, View view, int position) {
        // The listener is looked up at tap time, so a listener set after binding still receives
        // taps. When no listener is set, the tap is ignored.
        OnItemClickListener<ContentItemForDetails> listener = presenterAdapter.getOnItemClickListener();
        if (listener != null) listener.onItemClick(expert, view, position);
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    static void showTextOrHide(TextView textView, String text) {
        // The text is written even when it is empty, so a reused view never shows old text. Null
        // or "" hides the view, and "Online" shows it.
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {
        final ImageView image;
        final TextView name;
        final TextView availableText;
        final ImageView favoriteIcon;
        final ImageView notificationsIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.expertImage);
            name = itemView.findViewById(R.id.expertName);
            availableText = itemView.findViewById(R.id.expert_availableText);
            favoriteIcon = itemView.findViewById(R.id.expert_favorite_icon);
            notificationsIcon = itemView.findViewById(R.id.expert_notifications_icon);
            // Fonts are applied once when the holder is created, because they do not depend on the
            // bound data.
            name.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            availableText.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        }
    }
}

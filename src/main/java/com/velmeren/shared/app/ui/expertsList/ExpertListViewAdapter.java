/*
 * Builds on ExpertListAdapter, using its get(position) and onItemClickListener. Each bind sets the
 * photo, the name, the star rating, an availability dot and the bonus icon, then installs a row
 * click listener. The constructor is empty and carries @Inject, so the factory can create the
 * adapter. The event bus field is set afterwards by the members injector.
 */
package com.velmeren.shared.app.ui.expertsList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

import common.android.utils.events.RxBus;
import common.android.utils.ui.ImageExtensions;

import javax.inject.Inject;

/**
 * The plain one-column expert list (popular experts, the bestmatch result): photo, name, rating,
 * availability and the bonus icon of each expert. A tap on a row goes to the item click listener.
 */
public class ExpertListViewAdapter extends ExpertListAdapter<ExpertListViewAdapter.ViewHolder> {

    @Inject
    RxBus mEventBus;

    @Inject
    public ExpertListViewAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached to it, which RecyclerView
        // requires.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_expert_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContentItemForList expert = get(position);
        ImageExtensions.loadImageInList(holder.image, expert.getPhoto());
        holder.name.setText(expert.getDisplayName());
        // A missing rating average or a missing value falls back to 0 stars. For example, a value
        // of 4.5 gives 4.5f.
        holder.rating.setRating(expert.getRatingAverage() != null && expert.getRatingAverage().getRatingValue() != null
                ? expert.getRatingAverage().getRatingValue().floatValue() : 0f);
        AvailabilityType availability = ViewHelper.getGeneralAvailability(expert.getProducts());
        // AVAILABLE maps to green and BUSY to red. Any other value, null included, falls to gray.
        holder.availability.setImageResource(availability == AvailabilityType.AVAILABLE ? R.drawable.availability_green
                : availability == AvailabilityType.BUSY ? R.drawable.availability_red : R.drawable.availability_gray);
        ViewExtensions.showViews(ExpertExtensions.showBonusIcon(expert), holder.bonusIcon);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time through getAdapterPosition, so it reflects later
            // inserts and removals. The expert itself is the one captured at bind time.
            if (onItemClickListener != null) onItemClickListener.onItemClick(expert, view, holder.getAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView availability;
        final TextView name;
        final StarsView rating;
        final ImageView bonusIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.expertImage);
            availability = itemView.findViewById(R.id.expertAvailability);
            name = itemView.findViewById(R.id.expertName);
            rating = itemView.findViewById(R.id.expertRating);
            bonusIcon = itemView.findViewById(R.id.bonus_icon);
        }
    }
}

/*
 * Shows the shared expert list as grid rows inflated from row_expert_gallery. RecyclerView calls
 * onCreateViewHolder to inflate a row, whose holder binds its views through ButterKnife. It then
 * calls onBindViewHolder to fill that row from the item at its position: photo, display name,
 * bonus icon visibility, click listener and edge padding.
 */
package com.velmeren.shared.app.ui.expertsList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.common.android.utils.extensions.MathExtensions;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.thecircle.R;

import common.android.utils.ui.ImageExtensions;

public class ExpertGridViewAdapter extends ExpertListAdapter<ExpertGridViewAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_expert_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContentItemForList expertForList = get(position);
        ImageExtensions.loadImageInList(holder.image, expertForList.getPhoto());
        holder.name.setText(expertForList.getDisplayName());
        ViewExtensions.showViews(ExpertExtensions.showBonusIcon(expertForList), holder.bonusIcon);
        if (onItemClickListener == null) return;
        // The lambda captures the position at bind time, so the listener reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(expertForList, view, position));
        addPadding(position, holder);
    }

    /**
     * Even positions get side padding on the left and odd ones on the right, and only positions 0
     * and 1 also get it on top. With p being smallSpace passed through dpToPx, position 1 gets (0,
     * p, p, 0) and position 4 gets (p, 0, 0, 0).
     */
    private void addPadding(final int position, final ViewHolder holder) {
        final int paddingTop = MathExtensions.dpToPx(ResourceExtensions.dimension(R.dimen.smallSpace));
        final int paddingTopBottom = position == 0 || position == 1 ? paddingTop : 0;
        final int paddingRightLeft = paddingTop;
        if (position % 2 != 0) holder.itemView.setPadding(0, paddingTopBottom, paddingRightLeft, 0);
        else holder.itemView.setPadding(paddingRightLeft, paddingTopBottom, 0, 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expertImage)
        ImageView image;
        @BindView(R.id.expertAvailability)
        ImageView availability;
        @BindView(R.id.expertName)
        TextView name;
        @BindView(R.id.bonus_icon)
        ImageView bonusIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

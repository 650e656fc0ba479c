/*
 * Renders one row whose data is a whole list of experts. On every bind the row's horizontal
 * container is cleared and refilled with one cell per expert, each showing a photo and a display
 * name. The constructor asks the application component to inject the event bus. A tapped cell
 * sends its event on that bus and does not call the adapter's item click listener.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.ImageExtensions;

import java.util.List;

import javax.inject.Inject;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

/**
 * Shows the cached experts of the list as a horizontal strip of recommendations. Tapping one sends
 * ALTERNATE_CLICKED with its listing number, which the details pager turns into a page jump.
 */
public class ExpertAlternatePresenter extends Presenter<List<ContentItemForList>, ExpertAlternatePresenter.ViewHolder> {

    /**
     * Set by the inject call in the constructor and read only by the cell click handlers.
     */
    @Inject
    RxBus mEventBus;

    public ExpertAlternatePresenter(PresenterAdapter<List<ContentItemForList>> presenterAdapter) {
        super(presenterAdapter);
        // Injection happens inside the constructor, so an instance made with new has its bus
        // before its first bind.
        VelmerenApplication.getApplicationComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.row_expert_alternate;
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, List<ContentItemForList> experts, int position) {
        // The strip is rebuilt on every bind, so a reused holder never shows another list.
        holder.container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (ContentItemForList expert : experts) {
            // A cell's click sends the expert's listing number, so experts without one get no
            // cell. For example, a list of three experts where one has no number shows two cells.
            if (expert == null || expert.getListingNo() == null) continue;
            // The cell is inflated with the container's layout params but is not attached to it,
            // because it is added explicitly at the end of the loop.
            View cell = inflater.inflate(R.layout.item_expert_alternate, holder.container, false);
            ImageExtensions.loadImageInList((ImageView) cell.findViewById(R.id.expertImage), expert.getPhoto());
            TextView name = cell.findViewById(R.id.expertName);
            name.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            name.setText(expert.getDisplayName());
            // The lambda captures this iteration's expert, so each cell sends its own listing
            // number.
            cell.setOnClickListener(v -> mEventBus.send(BusEvents.ALTERNATE_CLICKED.setData(expert.getListingNo())));
            holder.container.addView(cell);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        final LinearLayoutCompat container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.expertAlternateContainer);
        }
    }
}

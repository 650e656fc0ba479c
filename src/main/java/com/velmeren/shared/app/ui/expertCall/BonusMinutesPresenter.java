/*
 * Renders one bonus-minute amount per list row and forwards row clicks to the adapter's listener.
 * bindViewHolder picks the text by value, then attaches a click handler that carries the model and
 * position of that bind.
 */
package com.velmeren.shared.app.ui.expertCall;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class BonusMinutesPresenter extends Presenter<Integer, BonusMinutesPresenter.ViewHolder> {

    public BonusMinutesPresenter(PresenterAdapter<Integer> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    protected BonusMinutesPresenter.ViewHolder createViewHolder(int layoutResId, ViewGroup parent) {
        return new BonusMinutesPresenter.ViewHolder(layoutResId, parent);
    }

    @Override
    public void bindViewHolder(BonusMinutesPresenter.ViewHolder viewHolder, Integer model, int position) {
        // Zero gets its own localized string rather than a count.
        if (model == 0) {
            viewHolder.title.setText(Localization.getString(R.string.expert_call_no_bonuses_use));
        } else {
            setTitle(viewHolder, model);
        }

        // The handler is set on each bind, so a recycled row reports the model and position it now
        // shows.
        addOnItemClickListener(viewHolder, position, presenterAdapter.getOnItemClickListener(), model);
    }

    @Override
    public int getLayout() {
        return R.layout.bonus_minutes_row;
    }

    protected void addOnItemClickListener(BonusMinutesPresenter.ViewHolder viewHolder, int position, OnItemClickListener<Integer> listener, Integer model) {
        // With no listener on the adapter, the row gets no new click handler.
        if (listener == null) {
            return;
        }

        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(model, view, position);
        });
    }

    protected void setTitle(BonusMinutesPresenter.ViewHolder holder, Integer model) {
        // The count comes first, then a space and the localized suffix: model 30 gives "30 "
        // followed by that string.
        String title = model + " " + Localization.getString(R.string.expert_call_bonuses);
        holder.title.setText(title);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTitle)
        TextView title;

        public ViewHolder(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);

            // Styling is applied once per holder and only under this DebugMenu flag: regular Open
            // Sans, the ui color and 16sp text. The title field must already be bound by the super
            // constructor for these calls to work.
            if (DebugMenu.isViversum()) {
                title.setTypeface(FontCache.OpenSansRegular.getFont());
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.ui));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
    }
}

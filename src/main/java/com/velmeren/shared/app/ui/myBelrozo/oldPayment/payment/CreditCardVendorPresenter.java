/*
 * Shows one credit-card vendor name per row of a PresenterAdapter list. Each row inflates the
 * vendor menu cell and puts the string into its label. A tap is passed to the adapter's item-click
 * listener along with the item, the row view and the position.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.thecircle.R;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.Presenter;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class CreditCardVendorPresenter extends Presenter<String, CreditCardVendorPresenter.ViewHolder> {

    public CreditCardVendorPresenter(PresenterAdapter<String> presenterAdapter) {
        super(presenterAdapter);
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        // The layout comes from getLayout rather than the layout argument. It is inflated without
        // being attached, and the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, String item, int position) {
        holder.label.setText(item);
        // A recycled row gets a fresh listener on each bind, which replaces the one from its
        // previous item.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, holder, position, v));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.label)
        TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void onItemClicked(String item, ViewHolder holder, int position, View v) {
        // Taps are ignored when no listener is set. The listener is read at click time, so one set
        // on the adapter after binding still receives taps.
        if (presenterAdapter.getOnItemClickListener() != null) {
            presenterAdapter.getOnItemClickListener().onItemClick(item, holder.itemView, position);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.cell_credit_card_companies_menu;
    }
}

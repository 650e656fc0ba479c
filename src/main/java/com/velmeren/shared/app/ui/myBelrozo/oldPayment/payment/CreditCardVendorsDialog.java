/*
 * Dialog that lists credit-card vendor names for selection. When its view is created, it builds a
 * vertical list backed by a PresenterAdapter. It then reads a CreditCardCompanies parcel from its
 * arguments, keyed by that class's canonical name, and adds each company string as a
 * CreditCardVendorPresenter row. Taps reach the listener held by the dialog, and that listener
 * must be set before the view is created.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeren.shared.app.model.payment.CreditCardCompanies;
import com.velmeren.shared.app.ui.baseFragments.BaseDialogFragment;
import com.thecircle.R;

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class CreditCardVendorsDialog extends BaseDialogFragment {

    PresenterAdapter<String> adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    protected OnItemClickListener<String> onItemClickListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new PresenterAdapter<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        // Without arguments the list stays empty and the adapter never receives a click listener.
        if (bundle != null) {
            CreditCardCompanies companiesParcel = bundle.getParcelable(CreditCardCompanies.class.getCanonicalName());
            for (String company : companiesParcel.creditCardCompany) {
                adapter.add(company, CreditCardVendorPresenter.class);
                // Copies the listener current at this moment. A later setOnItemClickListener
                // changes only the dialog's field, not the adapter's. With an empty company list
                // this line never runs, and taps go nowhere.
                adapter.setOnItemClickListener(getOnItemClickListener());
            }
        }
    }

    @Override
    public void localize() {

    }

    public OnItemClickListener<String> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_credit_card_companies_menu;
    }

}

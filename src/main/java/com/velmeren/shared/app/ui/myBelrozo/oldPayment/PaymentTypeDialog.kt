/*
 * Shows payment-type labels in a vertical list with dividers, choosing which labels to show from a
 * PaymentResponse passed in the fragment arguments. Each row is drawn by PaymentTypePresenter, and
 * taps go to onItemClickListener, which the host has to set before the view is created.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.ui.baseFragments.BaseDialogFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.common.android.utils.ui.recyclerView.DividerItemDecoration
import com.thecircle.R

import kotlinx.android.synthetic.main.fragment_payment_type_dialog.*

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class PaymentTypeDialog : BaseDialogFragment() {

    override fun getLayout() = R.layout.fragment_payment_type_dialog

    override fun localize() {}

    lateinit var adapter: PresenterAdapter<String>
    var onItemClickListener: OnItemClickListener<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PresenterAdapter()
        // The listener field is read only here, so a listener set on the dialog after
        // onViewCreated never reaches the adapter.
        adapter.setOnItemClickListener(onItemClickListener)
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view.addItemDecoration(DividerItemDecoration(requireContext()))
        recycler_view.adapter = adapter

        arguments?.let {
            // The bundle key is the canonical class name of PaymentResponse, so the caller has to
            // store the response under that same key.
            val paymentData = it.getParcelable<PaymentResponse>(PaymentResponse::class.java.canonicalName)
            paymentData?.creditCardData?.cardNumber?.let {
                adapter.add(localization(R.string.add_payment_selection_credit_card), PaymentTypePresenter::class.java)
                // Because let is inline, this return leaves onViewCreated. A saved card with no
                // IBAN gives a single credit-card row.
                if (paymentData?.bankAccountData?.accountIBAN == null) return
            }
            // With a card and an IBAN the list reads credit card, then debit. With only an IBAN it
            // shows debit alone. When DebugMenu.isCircle() is true the debit row is skipped, which
            // can leave the list empty.
            paymentData?.bankAccountData?.accountIBAN?.let {
                if(!DebugMenu.isCircle()) adapter.add(localization(R.string.add_payment_selection_debit_card), PaymentTypePresenter::class.java)
                return
            }
        }

        // This point is reached when there are no arguments, no payment data, or neither a saved card number nor a saved IBAN.
        adapter.add(localization(R.string.add_payment_selection_credit_card), PaymentTypePresenter::class.java)
        if(!DebugMenu.isCircle()) adapter.add(localization(R.string.add_payment_selection_debit_card), PaymentTypePresenter::class.java)
    }
}

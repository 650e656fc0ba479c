/*
 * Shows a dialog that lists two localized answers about who owns the account, a yes and a no
 * choice, and reports which one the user taps. It builds a PresenterAdapter and draws each string
 * row through AccountOwnerPresenter. It passes its own onItemClickListener to that adapter, and
 * the presenter calls it when a row is clicked.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.ui.baseFragments.BaseDialogFragment
import com.common.android.utils.ui.recyclerView.DividerItemDecoration
import com.thecircle.R

import common.android.utils.localization.Localization

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class AccountOwnerDialog: BaseDialogFragment() {

    /**
     * Assign this before onViewCreated runs. Its value at that moment is passed to the adapter, so
     * assigning it later does not reach the rows.
     */
    var onItemClickListener: OnItemClickListener<String>? = null

    lateinit var adapter: PresenterAdapter<String>

    override fun getLayout(): Int = R.layout.fragment_payment_type_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PresenterAdapter<String>()
        // If the layout has no recycler_view, the list setup is skipped, but the two items are
        // still added to the adapter.
        requireView().findViewById<RecyclerView?>(de.belrozo.app.R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@AccountOwnerDialog.adapter
            addItemDecoration(DividerItemDecoration(requireContext()))
        }
        // Insertion order sets the positions: yes is 0 and no is 1. The listener receives the
        // displayed text as its item.
        adapter.add(Localization.getString(R.string.add_payment_debit_owner_selection_user_owner_yes), AccountOwnerPresenter::class.java)
        adapter.add(localization(R.string.add_payment_debit_owner_selection_debit_owner_no), AccountOwnerPresenter::class.java)

        adapter.setOnItemClickListener(onItemClickListener)
    }

    override fun localize() {

    }
}

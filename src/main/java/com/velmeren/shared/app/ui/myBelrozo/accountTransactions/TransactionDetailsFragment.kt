/*
 * Shows one account's transactions for a single date as a vertical list, with top-ups drawn by
 * IncomePresenter and expenses by CostPresenter, and opens TransactionDebitingFragment when a row
 * is tapped. setArguments copies the account and the date from the bundle into fields.
 * onViewCreated then creates the adapter before filling it, so setupRv must run before
 * setupAccountData or the lateinit adapter throws. The filled item count decides whether the empty
 * placeholder is shown, and the date also serves as the screen title.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.account.accountNewModels.AccountData
import com.velmeren.shared.app.model.account.accountNewModels.Transaction
import com.velmeren.shared.app.model.account.accountNewModels.expensesTransactions
import com.velmeren.shared.app.model.account.accountNewModels.topUpTransactions
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.listPresenters.CostPresenter
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.listPresenters.IncomePresenter
import com.common.android.utils.extensions.ViewExtensions
import com.common.android.utils.ui.recyclerView.DividerItemDecoration
import com.thecircle.R

import kotlinx.android.synthetic.main.fragment_transaction_details.view.*

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class TransactionDetailsFragment : BaseFragment() {

  companion object {
    /**
     * Bundle key for the date string; the account is stored under AccountData's simple class name
     * instead.
     */
    const val DATE = "DATE"
  }

  /**
   * An empty AccountData stays in place when no account arrives in the arguments, so the list then
   * has no rows from it.
   */
  private var account: AccountData = AccountData()
  private var date: String = ""
  private lateinit var adapter: PresenterAdapter<Transaction>

  override fun setArguments(args: Bundle?) {
    super.setArguments(args)
    if (args != null) {
      // Missing entries keep the current values
      args.getParcelable<AccountData>(AccountData::class.java.simpleName)?.let { account = it }
      args.getString(DATE)?.let { date = it }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    getComponent(ApplicationComponent::class.java).inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRv()
    setupAccountData()
    // Checked only after setupAccountData, so the count covers every loaded row; zero shows the
    // placeholder, anything else removes it from layout.
    if (adapter.itemCount == 0){
      ViewExtensions.showViews(requireView().accountMovementEmptyPlaceholder)
    }else{
      ViewExtensions.hideViewsCompletely(requireView().accountMovementEmptyPlaceholder)
    }
  }

  /**
   * Returns the date from the arguments, or an empty string if none was given.
   */
  override fun getTitle(): String = date

  override fun getLayout() = R.layout.fragment_transaction_details

  override fun getScreenName(): String =
      getString(R.string.gA_Screen_Name_Account_Transaction_Details)

  override fun localizeIfAdded() {
    super.localizeIfAdded()
    requireView().accountMovementEmptyPlaceholder.text =
        localization(R.string.account_movement_empty_placeholder)
  }

  override fun setFonts() {
    super.setFonts()
    requireView().accountTransactionTitle.setFont(FontType.REGULAR_AUTO.font)
  }

  override fun localize() {
    requireView().accountTransactionTitle.text =
        localization(R.string.account_transaction_cell_title)
  }

  private fun setupAccountData() {
    // Top-ups are added before expenses, so all income rows sit above all cost rows whatever their
    // order in the account.
    account.topUpTransactions().forEach {
      adapter.add(it, IncomePresenter::class.java)
    }
    account.expensesTransactions().forEach {
      adapter.add(it, CostPresenter::class.java)
    }
  }

  private fun setupRv() {
    adapter = PresenterAdapter()
    requireView().accountTransactionList.layoutManager =
        LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false)
    requireView().accountTransactionList.adapter = adapter
    // Dividers are drawn above the first row and below the last as well as between rows.
    requireView().accountTransactionList.addItemDecoration(
        DividerItemDecoration(requireContext())
            .showFirstDivider(true)
            .showLastDivider(true)
    )
    adapter.setOnItemClickListener(createOnItemClickListener())
  }

  private fun createOnItemClickListener() = object : OnItemClickListener<Transaction> {
    override fun onItemClick(item: Transaction, view: View, position: Int) {
      // The tapped transaction is keyed by Transaction's simple class name, mirroring how the
      // account is keyed in setArguments.
      val finalArgs = Bundle().apply { putParcelable(Transaction::class.java.simpleName, item) }
      // Added to the back stack, so going back returns to this list.
      changeFragmentByAddingToBackstack(requireActivity(),
          TransactionDebitingFragment().apply { arguments = finalArgs })
    }
  }

}

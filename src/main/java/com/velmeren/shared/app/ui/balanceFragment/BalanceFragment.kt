/*
 * Shows the account balance with a date and a progress indicator, fed by BalanceViewModel. Once
 * the view is bound, the fragment observes balanceUpdateLiveData and sends a FetchBalanceState for
 * today into the view model's intents channel, which answers with Loading, Success or ErrorState.
 * A flag set after a delay in onResume decides when the indicator may disappear.
 */
package com.velmeren.shared.app.ui.balanceFragment

import android.os.Bundle
import android.view.View
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.GeneralApplicationComponent
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.base.doWithDelay
import com.velmeren.shared.app.model.balance.BalanceFragmentModel
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.thecircle.R
import common.android.utils.ui.DialogFactory
import de.belrozo.app.databinding.FragmentBalanceBinding
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BalanceFragment : BaseFragment() {
    /**
     * Read in subscribeToLiveData and updateBalance, so it must be assigned before onViewCreated
     * or the first read throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: BalanceViewModel

    private var _binding: FragmentBalanceBinding? = null
    /**
     * Throws while _binding is null, which is before onViewCreated and after onDestroyView, so
     * binding is usable only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getComponent(GeneralApplicationComponent::class.java).inject(this)
    }

    override fun getLayout(): Int = R.layout.fragment_balance

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentBalanceBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        subscribeToLiveData()
        updateBalance()
    }

    /**
     * False until the onResume delay has run; while it is false, showProgressBar keeps the
     * indicator visible whatever it is asked.
     */
    private var mayHideProgressBar = false
    override fun onResume() {
        super.onResume()
        // Reset on each resume so the indicator stays visible until this resume's delay runs.
        mayHideProgressBar = false
        showProgressBar(true)
        val disposable = doWithDelay(
            BalanceViewModel.DELAY_VAL
        ) {
            mayHideProgressBar = true
            showProgressBar(false)
        }
        compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setFonts() {
        binding.apply {
            ViewExtensions.setFont(balanceTitle, FontType.REGULAR_AUTO.font)
            ViewExtensions.setFont(listOf(balanceDate, balanceSum), FontType.REGULAR_AUTO_SPECIAL.font)
        }
    }

    override fun localize() {
    }

    private fun subscribeToLiveData() {
        viewModel.balanceUpdateLiveData.observe(viewLifecycleOwner, { state ->
            showProgressBar(!mayHideProgressBar && state is Loading)
            when (state) {
                is Loading -> {
                }
                is Success -> fillData(state.data)
                is ErrorState -> DialogFactory.createErrorDialog()
            }
        })
    }

    private fun showProgressBar(show: Boolean) {
        // GONE only when hiding is both allowed and requested; every other pairing makes the
        // indicator visible.
        binding.progress.visibility = if (mayHideProgressBar && !show) View.GONE else View.VISIBLE
    }

    private fun fillData(data: BalanceFragmentModel) {
        binding.apply {
            balanceTitle.text =
                Extensions.localization(this@BalanceFragment, R.string.account_transaction_cell_title)
            balanceDate.text = data.date
            balanceSum.text = ViewHelper.localize(data.balance)
        }
    }

    /**
     * A false showProgressbar stops prepareBalance from posting Loading.
     */
    private fun updateBalance(showProgressbar: Boolean = true): Job =
        GlobalScope.launch {
            viewModel.intents.send(
                FetchBalanceState(
                    date = DatePickerFragment.DateFormat.DDMMMMYYYY.format(
                        Date()
                    ),
                    showProgressbar = showProgressbar
                )
            )
        }
}

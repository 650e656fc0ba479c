/*
 * Shows an account's balance, top-up sum and expense sum for one month chosen from a short list of
 * past months. onViewCreated binds the view and subscribes to the view model's account state. It
 * then either restores a saved month and account or sends a LoadTransactions request for the
 * current month. Picking a month in the context menu rewrites the month text and sends a new
 * request, and results come back through onTransactionsReceived to fill the month summary. The
 * text in binding.month is the shared state: it is parsed into a yyyyMM number for requests, saved
 * on pause and handed to the details screen.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions

import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AlignmentSpan
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import com.velmeren.shared.IEnvironment
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.FontType.BOLD_AUTO_SPECIAL
import com.velmeren.shared.app.base.FontType.REGULAR_AUTO
import com.velmeren.shared.app.base.FontType.REGULAR_AUTO_SPECIAL
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.account.Account
import com.velmeren.shared.app.model.account.accountNewModels.AccountData
import com.velmeren.shared.app.model.account.accountNewModels.expensesTransactionsSum
import com.velmeren.shared.app.model.account.accountNewModels.topUpTransactionsSum
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.date.DatePickerFragment.DateFormat
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.velmeren.shared.app.ui.horoscope.CustomTypefaceSpan
import com.velmeren.shared.app.views.TransactionsView
import com.common.android.utils.extensions.CalendarExtensions
import com.common.android.utils.extensions.addContextMenu
import com.thecircle.R
import common.android.utils.analytics.AdjustHelper
import common.android.utils.localization.Localization
import de.belrozo.app.databinding.FragmentTransactionsBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class TransactionsFragment : BaseFragment(), TransactionsView {
    @Inject
    internal lateinit var viewModel: TransactionsViewModel

    /**
     * How many past months the context menu offers; it is set to 3 in onCreate and bounds the menu
     * loop, so it must not exceed months.size.
     */
    private var amount = 0
    /**
     * Each Date here becomes one context menu entry whose item id is its time in seconds.
     */
    private var months: Array<Date> = arrayOf()
    private var selectedAccount: AccountData? = null
    /**
     * Set as a side effect of convertDateToInt when the requested month is the current one, and
     * reset by updateThisMonth once the top view has been filled.
     */
    private var accountThisMonthRequested = false
    /**
     * Captured only in onPause and written to the saved state under SELECTED_DATE.
     */
    private var selectedMonth: String? = null
    private var _binding : FragmentTransactionsBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java).inject(this)
        amount = 3
        months = CalendarExtensions.getPastMonths(amount)
    }

    private fun subscribeToLiveData() {
        // The progress bar is visible only while the state is Loading.
        viewModel.accountLiveData.observe(viewLifecycleOwner) { state ->
            binding.progress.progressBar.visibility = if (state is Loading) View.VISIBLE else View.GONE

            if (state !is Loading) {
                // Success and ErrorState go to the TransactionsView callbacks; any other state is
                // ignored.
                when (state) {
                    is Success -> onTransactionsReceived(state.data)
                    is ErrorState -> onTransactionsFailedToRecieve(state.throwable)
                    else -> {}
                }
            }
        }
    }

    override fun onTransactionsReceived(result: AccountData?) {
        binding.let {binding ->

            selectedAccount = result
            // selectedAccount is stored before this check, so the result can still be saved or
            // shown later even when the fragment is not attached.
            if (!isAdded) {
                return
            }
            // A null result hides the monthly details block.
            binding.monthLayoutDetails.visibility = if(result == null) View.GONE else View.VISIBLE
            // The top balance view changes only for current-month requests, so choosing an earlier
            // month leaves it showing today's balance.
            if (accountThisMonthRequested) {
                // Only If this month account balance requested update top view info
                updateThisMonth()
            }
            updateWithSelectedMonth()
        }
    }

    override fun onTransactionsFailedToRecieve(error: Throwable) {
        // Any load failure is passed to toCrashlyticsAndLogout.
        error.toCrashlyticsAndLogout()
    }

    private fun updateWithSelectedMonth() {
        binding.let{binding ->
            binding.previousMonthTitle.text = binding.month.text.toString().trim()
            // A missing or non-numeric balance string is shown as 0.
            binding.remainingCredits.text =
                ViewHelper.formatCurrency(selectedAccount?.balance?.toFloatOrNull() ?: 0f)
            // The sum extensions are called on the nullable account directly.
            binding.charge.text =
                ViewHelper.formatCurrency(selectedAccount.topUpTransactionsSum())
            binding.expenses.text =
                ViewHelper.formatCurrency(selectedAccount.expensesTransactionsSum())
            binding.detailsButton.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the top view with the current balance when the current month was requested
     */
    private fun updateThisMonth() {
        selectedAccount?.let {
            // Clearing the flag here means later results for other months do not overwrite the top
            // view.
            accountThisMonthRequested = false
            val date = DateFormat.getCalendar().time
            binding.apply {
                balance.text =
                    ViewHelper.formatCurrency(it.balance?.toFloatOrNull() ?: 0f)
                // The top title shows today's full date in long style, not the chosen month.
                monthTitle.text = ViewHelper.formatDate(date, java.text.DateFormat.LONG)
            }
        }
    }

    private val formattedDate: Int
        get() {
            // Trimming every character up to a space strips control characters as well as blanks.
            val month = binding.month.text.toString().trim { it <= ' ' }
            val calendar = DateFormat.getCalendar()
            // If parsing fails, or returns null so that !! throws, the exception is caught and the
            // calendar stays at now, so the request falls back to the current month.
            try {
                calendar.time =
                    DateFormat.YYYYMMMM.parse(month)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return convertDateToInt(calendar)
        }

    private fun convertDateToInt(calendar: Calendar): Int {
        val now = DateFormat.getCalendar()
        // Writes the flag that onTransactionsReceived later reads, by comparing month and year
        // values against now.
        accountThisMonthRequested = calendar[Calendar.MONTH] + calendar[Calendar.YEAR] == now[Calendar.MONTH] + now[Calendar.YEAR]
        // Calendar.MONTH is zero-based, hence the +1; June 2024 gives "202406" and then the Int
        // 202406.
        return String.format(
            "%04d%02d",
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1
        ).toInt()
    }

    /**
     * Relies on onPause having already copied the month text into selectedMonth; the account is
     * written under Account.TAG only when it is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SELECTED_DATE, selectedMonth)
        selectedAccount?.let { data ->
            outState.putParcelable(Account.TAG, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding access after this throws, because binding uses !!.
        _binding = null
    }

    override fun getTitle(): String = Localization.getString(R.string.account_transaction_cell_title)

    override fun getLayout(): Int = R.layout.fragment_transactions

    override fun getScreenName(): String = getString(R.string.gA_Screen_Name_Account_Transaction)

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val inflater = lifecycleActivity?.menuInflater
        inflater?.inflate(R.menu.transaction_menu, menu)
        // Builds one centred entry per past month, labelled like "June 2024" by DATE_FORMATTER.
        for (i in 0 until amount) {
            val spannableString = SpannableString(DATE_FORMATTER.format(months[i]))
            spannableString.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                spannableString.length,
                0
            )
            menu.add(
                0,
                (months[i].time / 1_000).toInt(),
                0,
                setFontToTitle(spannableString.toString()).apply {
                    setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, length, 0)
                }
            )
        }
    }

    /**
     * Wraps the whole title in a CustomTypefaceSpan using the REGULAR_AUTO_SPECIAL font.
     */
    private fun setFontToTitle(title: String): SpannableStringBuilder {
        val bdSpan =
            CustomTypefaceSpan(
                null,
                REGULAR_AUTO_SPECIAL.getFont()
            )
        val spannableStringBuilder = SpannableStringBuilder(title)
        spannableStringBuilder.setSpan(bdSpan, 0, title.length, 0)
        return spannableStringBuilder
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val calendar = DateFormat.getCalendar()
        // Rebuilds the chosen month's date from the seconds-based item id.
        calendar.timeInMillis = item.itemId * 1_000L
        // Written in the same YYYYMMMM format that formattedDate parses, so the request below
        // reads this month back.
        binding.month.text = DateFormat.YYYYMMMM.format(calendar.time)
        downloadAccountData()
        return true
    }

    private fun setDatePickerListener() {
        binding.monthSelector.apply {
            // Removes any key listener, then registers the context menu with this fragment so that
            // pressing the selector opens the month list.
            setOnKeyListener(null)
            addContextMenu(this@TransactionsFragment)
        }
    }

    private fun downloadAccountData() {
        // Reading formattedDate here both yields the yyyyMM value and updates
        // accountThisMonthRequested before the request is sent.
        viewModel.states.onNext(LoadTransactions(formattedDate))
    }

    override fun setFonts() {
        binding.let{binding ->
            super.setFonts()
            //Top view fonts
            binding.monthTitle.setFont(REGULAR_AUTO_SPECIAL.getFont())
            binding.previousMonthTitle.setFont(REGULAR_AUTO_SPECIAL.getFont())
            binding.remainingCreditsTitle.setFont(REGULAR_AUTO.getFont())
            binding.remainingCredits.setFont(REGULAR_AUTO_SPECIAL.getFont())
            binding.chargeTitle.setFont(REGULAR_AUTO.getFont())
            binding.charge.setFont(REGULAR_AUTO_SPECIAL.getFont())
            binding.expensesTitle.setFont(REGULAR_AUTO.getFont())
            binding.expenses.setFont(REGULAR_AUTO_SPECIAL.getFont())
            binding.monthTitle.setFont(REGULAR_AUTO_SPECIAL.getFont())
            binding.balanceTitle.setFont(REGULAR_AUTO.getFont())
            binding.balance.setFont(REGULAR_AUTO_SPECIAL.getFont())
            binding.detailsButton.setFont(BOLD_AUTO_SPECIAL.getFont())
        }
    }

    override fun localize() {
        binding.let{ binding ->

            //Top view
            binding.remainingCreditsTitle.text =
                localization(R.string.account_footer_cell_label_title)
            binding.chargeTitle.text =
                localization(R.string.account_cell_income_label_title)
            binding.expensesTitle.text =
                localization(R.string.account_cell_cost_label_title)
            binding.balanceTitle.text =
                localization(R.string.account_cell_ballance_label_title)
            binding.detailsButton.text =
                localization(R.string.account_transaction_button_label)
        }
    }

    companion object {
        const val SELECTED_DATE = "selected_date"
        /**
         * The locale is read once, when the companion object is initialised.
         */
        private val DATE_FORMATTER = SimpleDateFormat("MMMM yyyy", IEnvironment.getLocale())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subscribeToLiveData()
        _binding = FragmentTransactionsBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        setClickListenerShowDetails()
        // On restore, the saved month and account are shown without a new request; the top balance
        // view stays untouched because the flag starts false.
        if (savedInstanceState != null) {
            binding.apply {
                month.text = savedInstanceState.getString(SELECTED_DATE)
                selectedAccount = savedInstanceState.getParcelable(Account.TAG)
                updateWithSelectedMonth()
            }
        } else {
            // On a fresh start, the current month is shown and loaded, which also sets the flag so
            // the top view is filled.
            binding.month.text = DateFormat.YYYYMMMM.format(DateFormat.getTime())
            downloadAccountData()
        }
        setDatePickerListener()
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_MyBalance))
    }

    override fun onPause() {
        // Snapshot used later by onSaveInstanceState.
        selectedMonth = binding.month.text.toString().trim { it <= ' ' }
        super.onPause()
    }

    private fun setClickListenerShowDetails() {
        // Passes the current account, which may be null, and the trimmed month text to
        // TransactionDetailsFragment, then adds that fragment on the back stack.
        binding.detailsButton.setOnClickListener {
            val fragment =
                TransactionDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(AccountData::class.java.simpleName, selectedAccount)
            bundle.putString(
                TransactionDetailsFragment.DATE,
                binding.month.text.toString().trim { it <= ' ' }
            )
            fragment.arguments = bundle
            addFragmentByAddingToBackstack(lifecycleActivity, fragment)
        }
    }
}

/*
 * Fills a detail screen for one account transaction, which is passed in as a Parcelable argument.
 * setArguments stores the transaction. onViewCreated writes the expert name, operation date and
 * time, operation type, duration, prices and bill number into the layout. localize sets the row
 * captions, and setFonts gives captions a regular font and values a medium one. The expert
 * callbacks of the view interface do no display work; a load failure is passed on to the crash
 * reporting and logout helper.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.account.accountNewModels.Transaction
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.listPresenters.TransactionPresenter
import com.velmeren.shared.app.views.TransactionDebitingView
import com.common.android.utils.extensions.FontExtensions
import com.thecircle.R

import common.android.utils.ui.FontCache

import de.belrozo.app.R as AppR

import java.text.ParseException

/**
 * This fragment is showing detailed info about transaction
 */
class TransactionDebitingFragment : BaseFragment(), TransactionDebitingView {

    /**
     * Starts as an empty Transaction, so without an argument the view code reads its unset fields
     * instead of failing on an uninitialised property.
     */
    private var transaction: Transaction = Transaction()

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            // The bundle key is the simple class name of Transaction; a missing or null entry
            // keeps the current value.
            getParcelable<Transaction>(Transaction::class.java.simpleName)?.let {
                transaction = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected in onCreate, before onViewCreated populates the views.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(AppR.id.expertName).apply {
            // Underscores in the display name become spaces, so Star_Reader shows as Star Reader;
            // a null listing info or name sets null text.
            text = transaction.expertListingInfo?.displayName?.replace("_", " ")
        }
        try {
            val parsedDate =
                DatePickerFragment.DateFormat.DDMMYYYYHH.parse(transaction.dateTime ?: "") ?: return
            val date =
                ViewHelper.formatDate(
                    parsedDate,
                    java.text.DateFormat.SHORT
                )
            // The same parsed instant feeds both a short locale date and a separate time string.
            val time = DatePickerFragment.DateFormat.HHMMSS.format(parsedDate)

            // The localised template receives the date as its first argument and the time as its
            // second.
            requireView().findViewById<TextView>(AppR.id.expertCallDateTitle).text =
                String.format(
                    Extensions.localization(
                        this,
                        R.string.account_transaction_detail_cell_label_detail_operation
                    ),
                    date,
                    time
                )

            requireView().findViewById<TextView>(AppR.id.debitDate)
                .apply {
                    text = date
                }

            requireView().findViewById<TextView>(AppR.id.debitDate)
                .apply {
                    text = ViewHelper.formatDate(
                        parsedDate,
                        java.text.DateFormat.MEDIUM
                    )
                }
        } catch (e: ParseException) {
            // On a ParseException the caption is blanked, and execution continues with the
            // remaining fields.
            e.printStackTrace()
            requireView().findViewById<TextView>(AppR.id.expertCallDateTitle).apply {
                text = ""
            }
        }
        // The operation type is shown only when present, converted to display text by
        // TransactionPresenter.
        transaction.operation?.let {
            (requireView().findViewById<TextView>(AppR.id.expertCallDateType)).apply {
                text = TransactionPresenter.getOperation(it)
            }
        }
        requireView().findViewById<TextView>(AppR.id.callDuration).apply {
            // Shows the duration value followed by a space and the localised duration unit.
            text = StringBuilder(
                "${transaction.durationMin} " + Extensions.localization(
                    this@TransactionDebitingFragment, R.string.account_transaction_detail_cell_label_duration
                )
            )
        }
        // Prices arrive as strings, and only values that parse as a float are formatted: "1.99"
        // becomes 1.99f before formatCurrency. A null or non-numeric value leaves the view
        // unchanged.
        transaction.priceMin?.toFloatOrNull()?.let {
            requireView().findViewById<TextView>(AppR.id.callPrice).apply {
                text = String.format(
                    Extensions.localization(
                        this@TransactionDebitingFragment,
                        R.string.account_transaction_detail_cell_label_price
                    ), ViewHelper.formatCurrency(it)
                )
            }
        }
        transaction.price?.toFloatOrNull()?.let {
            requireView().findViewById<TextView>(AppR.id.debitAmount).apply {
                // The total amount uses the same currency formatting as the per-minute price, but
                // without a caption template.
                text = ViewHelper.formatCurrency(it)
            }
        }
        requireView().findViewById<TextView>(AppR.id.billNumber).apply {
            text = "${transaction.transactionId}"
        }
    }

    /**
     * Needs the view to exist, since every lookup goes through requireView; captions get the
     * regular font and values the medium one.
     */
    override fun setFonts() {
        super.setFonts()
        FontExtensions.applyFont(
            FontCache.AutoSelectedFontRegular.font,
            requireView().findViewById<AppCompatTextView>(AppR.id.expertNameTitle),
            requireView().findViewById<AppCompatTextView>(AppR.id.expertCallDateTitle),
            requireView().findViewById<AppCompatTextView>(AppR.id.callDurationTitle),
            requireView().findViewById<AppCompatTextView>(AppR.id.callPriceTitle),
            requireView().findViewById<AppCompatTextView>(AppR.id.debitAmountTitle),
            requireView().findViewById<AppCompatTextView>(AppR.id.debitDateTitle),
            requireView().findViewById<AppCompatTextView>(AppR.id.billNumberTitle)
        )
        FontExtensions.applyFont(
            FontCache.AutoSelectedFontMedium.font,
            requireView().findViewById<AppCompatTextView>(AppR.id.expertName),
            requireView().findViewById<AppCompatTextView>(AppR.id.expertCallDateType),
            requireView().findViewById<AppCompatTextView>(AppR.id.callDuration),
            requireView().findViewById<AppCompatTextView>(AppR.id.callPrice),
            requireView().findViewById<AppCompatTextView>(AppR.id.debitAmount),
            requireView().findViewById<AppCompatTextView>(AppR.id.debitDate),
            requireView().findViewById<AppCompatTextView>(AppR.id.billNumber)
        )
    }

    /**
     * Title and screen name are both localised strings, resolved through Extensions.localization
     * for this fragment.
     */
    override fun getTitle(): String = Extensions.localization(
        this,
        R.string.account_transaction_detail_title
    )

    /**
     * Sets each row's caption text. Like setFonts, it reads views through requireView, so it must
     * run after the view is created.
     */
    override fun localize() {
        requireView().findViewById<TextView>(AppR.id.expertNameTitle).apply {
            text = Extensions.localization(
                this@TransactionDebitingFragment,
                R.string.account_transaction_detail_cell_label_expert
            )
        }
        requireView().findViewById<TextView>(AppR.id.expertCallDateTitle).apply {
            text = Extensions.localization(
                this@TransactionDebitingFragment,
                R.string.account_transaction_detail_cell_label_detail_operation
            )
        }
        requireView().findViewById<TextView>(AppR.id.callDurationTitle).apply {
            text = Extensions.localization(
                this@TransactionDebitingFragment,
                R.string.account_transaction_detail_cell_label_detail_duration
            )
        }
        requireView().findViewById<TextView>(AppR.id.callPriceTitle).apply {
            text = Extensions.localization(
                this@TransactionDebitingFragment,
                R.string.account_transaction_detail_cell_label_detail_price
            )
        }
        requireView().findViewById<TextView>(AppR.id.debitAmountTitle).apply {
            text = Extensions.localization(
                this@TransactionDebitingFragment,
                R.string.account_transaction_detail_cell_label_soll
            )
        }
        requireView().findViewById<TextView>(AppR.id.debitDateTitle).apply {
            text = Extensions.localization(
                this@TransactionDebitingFragment,
                R.string.account_transaction_detail_cell_label_transferdate
            )
        }
        requireView().findViewById<TextView>(AppR.id.billNumberTitle).apply {
            text = Extensions.localization(this@TransactionDebitingFragment, R.string.account_transaction_detail_cell_label_billing_no)
        }
    }

    override fun getScreenName(): String = Extensions.localization(
        this,
        R.string.gA_Screen_Name_Account_Transaction_Debit
    )

    override fun onExpertLoaded(expert: ContentItemForList) {
    }

    override fun onExpertFailedToLoad(error: Exception) {
        Extensions.toCrashlyticsAndLogout(error)
    }

    override fun getLayout(): Int = R.layout.fragment_transaction_debit
}

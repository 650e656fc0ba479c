/*
 * Fills a row_payment_method_extras row from a PaymentExtrasAdapterItem, showing the model's icon
 * and title and, for a PaymentPackageModel, its price. The holder binds the views once and gives
 * the price a different font from the title. Unlike PaymentListBinder, a tap hands the model to
 * itemClicked directly, with no press animation and no selection state.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter

import android.content.Context
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.model.payment.newPaymentModels.topUp.PaymentPackageModel
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentModelGeneral
import com.thecircle.R
import de.belrozo.app.databinding.RowPaymentMethodExtrasBinding

class PaymentListWithPriceBinder(val itemClicked: (PaymentModelGeneral) -> Unit) : AdapterBinder<PaymentExtrasAdapterItem, PaymentListWithPriceBinder.PaymentExtrasViewHolder>() {

    override fun createHolder(container: ViewGroup) = PaymentExtrasViewHolder(view(container))

    override fun bindItem(item: PaymentExtrasAdapterItem, holder: PaymentExtrasViewHolder) {
        val binding = holder.binding
        // Icon
        binding.paymentIcon.setImageResource(item.model.icon)
        // Title
        binding.paymentTitle.text = item.model.title
        // Price
        val paymentModel = item.model
        // Only PaymentPackageModel shows a price, using priceDisplay as given. For
        // PaymentMethodExtrasModel paymentPrice is hidden.
        if (paymentModel is PaymentPackageModel) {
            binding.paymentPrice.apply {
                text = paymentModel.priceDisplay
                visibility = VISIBLE
            }
        } else if (paymentModel is PaymentMethodExtrasModel) {
            binding.paymentPrice.visibility = View.GONE
        }
        // Customer tap
        binding.root.setOnClickListener {
            // The listener is replaced on each bind, so a recycled holder reports its current
            // item.
            itemClicked.invoke(item.model)
        }
    }

    class PaymentExtrasViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private var _binding: RowPaymentMethodExtrasBinding? = null
        /**
         * _binding is set in init before setFonts runs, so the non-null assertion holds once the
         * holder exists.
         */
        val binding get() = _binding!!

        init {
            _binding = RowPaymentMethodExtrasBinding.bind(rootView)
            setFonts()
        }

        private fun setFonts() {
            binding.paymentTitle.setFont(FontType.MEDIUM_AUTO.font)
            binding.paymentPrice.setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
        }
    }

    /**
     * This is the same check as in PaymentListBinder, so both binders claim every
     * PaymentExtrasAdapterItem.
     */
    override fun shouldIProcess(item: AdapterItem): Boolean = item is PaymentExtrasAdapterItem

    override fun layout(context: Context): Int = R.layout.row_payment_method_extras
}

/*
 * Fills a payment-method row for a RecyclerView from a PaymentExtrasAdapterItem. Every model gets
 * its icon and title, and only a PaymentMethodExtrasModel also drives the subtitle, active marker,
 * radio button and arrow. The holder binds the row_payment_method views once at creation and sets
 * the fonts. bindItem then sets the visibility of all four optional views on every path, so a
 * recycled row never shows them left over from an earlier item. Taps on the row or the radio
 * button run a 200 ms press animation whose callback hands the model to itemClicked.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.listAdapter

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.animatePress
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.setTint
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.payment.newPaymentModels.CardStatusTypes
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentModelGeneral
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter.PaymentExtrasAdapterItem
import com.thecircle.R
import de.belrozo.app.databinding.RowPaymentMethodBinding

/**
 * itemClicked receives the tapped row's model, and bindItem reinstalls both listeners on each bind
 * so they capture the current item.
 */
class PaymentListBinder(val itemClicked: (PaymentModelGeneral) -> Unit) : AdapterBinder<PaymentExtrasAdapterItem, PaymentListBinder.PaymentExtrasViewHolder>() {

    override fun createHolder(container: ViewGroup) = PaymentExtrasViewHolder(view(container))

    override fun bindItem(item: PaymentExtrasAdapterItem, holder: PaymentExtrasViewHolder) {
        val binding = holder.binding
        // Icon
        binding.paymentIcon.setImageResource(item.model.icon)
        // Title
        binding.paymentTitle.text = item.model.title
        // Subtitle
        if (item.model is PaymentMethodExtrasModel) {
            // The subtitle, selection icon, radio button and arrow are only shown when the model is
            // a PaymentMethodExtrasModel.
            binding.paymentCredentials.apply {
                visibility = VISIBLE
                text = item.model.subtitle
            }
            // Selection icon
            val isActive = item.model.status == CardStatusTypes.ACTIVE
            binding.paymentSelectedIcon.visibility = if (isActive) VISIBLE else GONE
            if (isActive) binding.paymentIcon.setTint(R.color.primary)
            // Selection radio button
            val isShowSelection = item.model.showSelection
            if (isShowSelection == true) {
                binding.paymentRadioButton.apply {
                    visibility = VISIBLE
                    isChecked = item.model.selected ?: false
                }
            } else {
                binding.paymentRadioButton.visibility = GONE
            }
            // Arrow right
            binding.paymentArrowRight.visibility = if (isShowSelection == true) VISIBLE else GONE
        } else {
            binding.paymentCredentials.visibility = GONE
            binding.paymentSelectedIcon.visibility = GONE
            binding.paymentRadioButton.visibility = GONE
            binding.paymentArrowRight.visibility = GONE
        }
        // Customer tap
        binding.root.setOnClickListener {
            // Toggle radio button
            binding.paymentRadioButton.isChecked = !binding.paymentRadioButton.isChecked
            // Run click animation
            binding.root.animatePress(200L) {
                itemClicked.invoke(item.model)
            }
        }
        // Unlike the row tap, which flips isChecked itself before animating, the radio button's
        // own listener only animates and passes the model on.
        binding.paymentRadioButton.setOnClickListener {
            // Run click animation
            binding.root.animatePress(200L) {
                itemClicked.invoke(item.model)
            }
        }
    }

    class PaymentExtrasViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private var _binding: RowPaymentMethodBinding? = null
        /**
         * _binding is assigned in init before setFonts reads it, so the non-null assertion holds
         * from construction on.
         */
        val binding get() = _binding!!

        init {
            _binding = RowPaymentMethodBinding.bind(rootView)
            setFonts()
        }

        private fun setFonts() {
            binding.paymentTitle.setFont(FontType.MEDIUM_AUTO.font)
            binding.paymentCredentials.setFont(FontType.MEDIUM_AUTO.font)
        }
    }

    /**
     * PaymentListWithPriceBinder accepts the same item class, so this check alone does not
     * separate the two binders.
     */
    override fun shouldIProcess(item: AdapterItem): Boolean = item is PaymentExtrasAdapterItem

    override fun layout(context: Context): Int = R.layout.row_payment_method
}

package com.velmeren.shared.app.model.expert.expertNewModels

import android.text.Spannable
import android.widget.TextView

/**
 * The functions of PriceExtensions.kt in the form its callers use them: PriceExtensions.name(receiver,
 * args), from Java and Kotlin alike. Each one hands on to the extension function of that name.
 */
object PriceExtensions {

    @JvmStatic
    fun strikeThroughShouldBeShown(price: Price, productTypeParentGroup: Int?): Boolean =
        price.strikeThroughShouldBeShown(productTypeParentGroup)

    @JvmStatic
    fun setTextInSeparatedFields(price: Price, priceTv: TextView?, strikedTv: TextView?, isFixed: Boolean, isPricePerMinute: Boolean, productTypeParentGroup: Int?) =
        price.setTextInSeparatedFields(priceTv, strikedTv, isFixed, isPricePerMinute, productTypeParentGroup)

    @JvmStatic
    fun setText(price: Price, textView: TextView, availabilityType: AvailabilityType, isPresentInReaderList: Boolean, isFixed: Boolean, isPricePerMinute: Boolean, productTypeParentGroup: Int?, isGratisCallAvailable: Boolean) =
        price.setText(textView, availabilityType, isPresentInReaderList, isFixed, isPricePerMinute, productTypeParentGroup, isGratisCallAvailable)

    @JvmStatic
    fun setPrice(price: Price, textView: TextView, isPriceFixed: Boolean): Spannable? = price.setPrice(textView, isPriceFixed)

    @JvmStatic
    fun addCurrency(amount: String?): String = amount.addCurrency()
}

/*
 * Renders a Price into TextViews as localized, styled spans. strikeThroughShouldBeShown decides
 * whether a discount is displayed. The two setters pass through the private builders:
 * getFormattedDiscountedPrice colours the current price with the promotion colour, and
 * getFormattedNormalPrice strikes out the old price. Both builders also bold the text when
 * DebugMenu.isViversum() is true. setPrice builds its spans directly instead, and addCurrency
 * formats a numeric string with the local user's currency.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.TextView

import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.common.android.utils.extensions.color
import com.common.android.utils.extensions.colorize
import com.common.android.utils.extensions.strikeThrough
import com.common.android.utils.ui.Makeup
import com.thecircle.R

/**
 * True when price is a real discount, meaning it is non-negative and below a positive
 * strikethroughPrice. For example, price 1.5 with strikethroughPrice 2.0 gives true, while price
 * 2.0 with 2.0 gives false unless the parent group matches.
 */
fun Price.strikeThroughShouldBeShown(productTypeParentGroup: Int?): Boolean {
    // Parent groups 101 and 201 always show the strikethrough price
    return (price < strikethroughPrice && price >= 0 && strikethroughPrice > 0) ||
        productTypeParentGroup == 101 ||
        productTypeParentGroup == 201
}

/**
 * Splits the display across two views. With a discount, priceTv gets the promotion-coloured price
 * and strikedTv the struck-out old price; otherwise priceTv gets the plain price. Either view may
 * be null and is then skipped.
 */
fun Price.setTextInSeparatedFields(priceTv: TextView?, strikedTv: TextView?, isFixed: Boolean, isPricePerMinute: Boolean, productTypeParentGroup: Int?) {
    val shouldStrikeThrough = strikeThroughShouldBeShown(productTypeParentGroup)

    if (shouldStrikeThrough) {
        priceTv?.apply {
            text = getFormattedDiscountedPrice(price, isFixed, isPricePerMinute, shouldStrikeThrough)
        }

        strikedTv?.apply {
            text = getFormattedNormalPrice(strikethroughPrice, isFixed, isPricePerMinute)
        }
    } else {
        priceTv?.apply {
            text = Makeup(ViewHelper.localize(price.toFloat(), isFixed, isPricePerMinute)).apply()
        }
        // Cleared so that no previously set struck price stays visible when there is no discount.
        strikedTv?.apply {
            text = null
        }
    }
}

/**
 * With a gratis call, the result depends on whether the expert can take the call now. Without a
 * gratis call, the current price is shown, coloured only when a discount applies.
 */
fun Price.setText(textView: TextView, availabilityType: AvailabilityType, isPresentInReaderList: Boolean, isFixed: Boolean, isPricePerMinute: Boolean, productTypeParentGroup: Int?, isGratisCallAvailable: Boolean) {
    val shouldStrikeThrough = strikeThroughShouldBeShown(productTypeParentGroup)

    if (isGratisCallAvailable) {
        if (availabilityType != AvailabilityType.NOT_AVAILABLE && isPresentInReaderList) {
            // A non-zero strikethroughPrice without a shown discount keeps the real price, and
            // every other case shows 0. For example, price 2.0 with strikethroughPrice 3.0 shows 0
            // in the promotion colour.
            if (!shouldStrikeThrough && strikethroughPrice != 0.0) {
                textView.text = Makeup(ViewHelper.localize(price.toFloat(), isFixed, isPricePerMinute)).apply()
            } else {
                textView.text = getFormattedDiscountedPrice(0.0, isFixed, isPricePerMinute, shouldStrikeThrough)
            }
        } else {
            // The expert is not bookable now, so the undiscounted amount is shown plain instead of
            // the free one.
            val formattedPrice = if (strikethroughPrice > 0) strikethroughPrice else price
            textView.text = Makeup(ViewHelper.localize(formattedPrice.toFloat(), isFixed, isPricePerMinute)).apply()
        }
    } else {
        if (!shouldStrikeThrough && strikethroughPrice != 0.0) {
            textView.text = Makeup(ViewHelper.localize(price.toFloat(), isFixed, isPricePerMinute)).apply()
        } else {
            // Reached when a discount applies or strikethroughPrice is 0; the promotion colour is
            // added only in the first case.
            textView.text = getFormattedDiscountedPrice(price, isFixed, isPricePerMinute, shouldStrikeThrough)
        }
    }
}

/**
 * Localizes the amount, and colours the whole text with the promotion colour only when
 * shouldStrikeThrough is true.
 */
private fun getFormattedDiscountedPrice(normalPrice: Double, isFixed: Boolean, isPricePerMinute: Boolean, shouldStrikeThrough: Boolean): Spannable {

    val formattedNormalPrice = ViewHelper.localize(normalPrice.toFloat(), isFixed, isPricePerMinute)
    return Makeup(formattedNormalPrice).apply {
        if (shouldStrikeThrough) {
            colorize(0, formattedNormalPrice.length, color(R.color.promotion))
            if (DebugMenu.isViversum()) {
                boldify(0, formattedNormalPrice.length)
            }
        }
    }.apply()
}

/**
 * Always strikes out the whole text; only setTextInSeparatedFields uses it, for the old price.
 */
private fun getFormattedNormalPrice(strikeThroughPrice: Double, isFixed: Boolean, isPricePerMinute: Boolean): Spannable {
    val formattedNormalPrice = ViewHelper.localize(strikeThroughPrice.toFloat(), isFixed, isPricePerMinute)

    return Makeup(formattedNormalPrice).apply {
        strikethrough(0, formattedNormalPrice.length)

        if (DebugMenu.isViversum()) {
            boldify(0, formattedNormalPrice.length)
        }
    }.apply()
}


/**
 * Sets textView.text to the builder and also returns it. Any positive strikethroughPrice that
 * differs from price, higher or lower, is shown struck out in shade4, followed by a space and then
 * price in the promotion colour. Otherwise only the plain price is shown.
 */
fun Price.setPrice(textView: TextView, isPriceFixed: Boolean): Spannable? {
    return SpannableStringBuilder().apply {
        if (strikethroughPrice != price && !(strikethroughPrice < 0) && strikethroughPrice != 0.0) {

            append(
                SpannableString(ViewHelper.localize(strikethroughPrice.toFloat(), isPriceFixed)).let {
                    it.colorize(R.color.shade4)
                }.strikeThrough()
            )

            append(SpannableString(" "))

            append(
                SpannableString(ViewHelper.localize(price.toFloat(), isPriceFixed)).let {
                    it.colorize(R.color.promotion)
                }
            )

            textView.text = this
        } else {
            append(SpannableString(ViewHelper.localize(price.toFloat(), isPriceFixed)))
            textView.text = this

        }
    }
}


/**
 * Parses the receiver as a number, treating null or non-numeric text as 0, and formats it with
 * LocalUser's currency. Returns an empty string when there is no currency or when formatting
 * yields null.
 */
fun String?.addCurrency(): String {
    val currency = LocalUser.getCurrency()
    if (currency != null) {
        val number = (this?.toFloatOrNull() ?: 0.0).toFloat()

        val monetaryAmount = currency.format(number)

        if (monetaryAmount != null) {
            return monetaryAmount
        }
    }
    return ""
}

// Stand-in for SpannableExtensions of the outside library com.common.android.utils: whole-text spans.
@file:JvmName("SpannableExtensions")

package com.common.android.utils.extensions

import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorRes

fun Spannable.colorize(@ColorRes color: Int): Spannable {
    setSpan(ForegroundColorSpan(ResourceExtensions.color(color)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun Spannable.strikeThrough(): Spannable {
    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

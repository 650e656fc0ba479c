package com.velmeren.shared.app.base

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

import common.android.utils.localization.Localization
import common.android.utils.ui.components.CustomDialog

/**
 * The functions of Extensions.kt under the name Extensions, for callers that name them through
 * the class (Java, and Kotlin code written as Extensions.x(receiver, ...)).
 */
object Extensions {

    @JvmStatic
    fun toCrashlyticsAndLogout(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)

    @JvmName("toCrashlyticsAndLogoutOf")
    fun Throwable.toCrashlyticsAndLogout() = toCrashlyticsAndLogout(this)

    @JvmStatic
    fun localization(fragment: Fragment, @StringRes resourceId: Int?): String {
        return Localization.getString(resourceId ?: return "", false)
    }

    @JvmName("localizationOf")
    fun Fragment.localization(@StringRes resourceId: Int?): String = localization(this, resourceId)

    @JvmStatic
    fun localizationStr(context: Context, @StringRes resourceId: Int?): String = context.localizationStr(resourceId)

    @JvmStatic
    fun restartApplication(activity: Activity?) = activity.restartApplication()

    @JvmStatic
    fun color(context: Context, @ColorRes color: Int): Int = context.color(color)

    @JvmStatic
    fun drawable(context: Context, @DrawableRes drawable: Int): Drawable? = context.drawable(drawable)

    @JvmStatic
    fun isDarkMode(context: Context): Boolean = context.isDarkMode()

    @JvmStatic
    fun hideKeyboard(activity: Activity): Boolean = activity.hideKeyboard()

    @JvmStatic
    fun createErrorDialog(context: Context, errorMessage: String): CustomDialog = context.createErrorDialog(errorMessage)

    @JvmStatic
    fun getPx(value: Int): Int = value.px
}

/**
 * The pixels of this many dp, for callers that write value.getPx().
 */
fun Int.getPx(): Int = px

/**
 * Records throwable in Crashlytics, for callers that pass it as the argument.
 */
fun toCrashlyticsAndLogout(throwable: Throwable) = throwable.toCrashlyticsAndLogout()

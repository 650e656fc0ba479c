/*
 * Groups independent, stateless Android helpers: a one-button error dialog, resource and dark-mode
 * lookups, hiding the keyboard, restarting the app, lazy view binding, localized strings with
 * empty fallbacks, Crashlytics reporting, and small string, null, unit, reflection and map checks.
 */
package com.velmeren.shared.app.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.thecircle.R
import common.android.utils.localization.Localization
import common.android.utils.ui.components.CustomDialog
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess

/**
 * An empty message yields a dialog whose show() does nothing, so callers can call show()
 * unconditionally.
 */
fun Context.createErrorDialog(errorMessage: String): CustomDialog {
    var errorMessageIntern = errorMessage
    if (errorMessageIntern.isEmpty()) {
        return object : CustomDialog(this) {
            override fun show() {}
        }
    } else {
        val customDialog = CustomDialog(this)
        customDialog.setTitle(Localization.getString(R.string.error_dialog_title))

        // A message of exactly "50" is replaced by the localized
        // error_checkphonenumber_novalid_prefix text.
        if (errorMessageIntern == 50.toString())
            errorMessageIntern = Localization.getString(R.string.error_checkphonenumber_novalid_prefix)

        customDialog.setDescriptionText(errorMessageIntern)

        val okText: String = Localization.getString(R.string.dialog_button_ok)

        customDialog.setOkText(okText)
        customDialog.setOkClickListener { customDialog.dismiss() }

        customDialog.cancelButton?.visibility = View.GONE
        return customDialog
    }
}

fun Context.color(@ColorRes color: Int) = ContextCompat.getColor(this, color)
fun Context.drawable(@DrawableRes drawable: Int) = ContextCompat.getDrawable(this, drawable)

fun Context.isDarkMode(): Boolean {
    // equivalent to Configuration.uiMode == Configuration.UI_MODE_NIGHT_YES
    return (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
}

// Hide Keyboard
fun Activity.hideKeyboard(): Boolean {
    // The token comes from the content view's first child, and the cast throws if that child is
    // not a ViewGroup.
    val view = findViewById<View>(android.R.id.content)
    val group = (view as ViewGroup).getChildAt(
        0
    ) as ViewGroup
    return (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        group.windowToken,
        0
    )
}

/**
 * Does nothing on a null receiver; otherwise closes the task's activities, starts the launch
 * intent, then ends the process, so no code after the call runs.
 */
fun Activity?.restartApplication() {
    if (this == null) return
    val mStartActivity = this.packageManager.getLaunchIntentForPackage(this.packageName)
    this.finishAffinity()
    this.startActivity(mStartActivity)
    exitProcess(0)
}

/**
 * Inflates on first access; LazyThreadSafetyMode.NONE skips locking, so read it from one thread
 * only.
 */
inline fun <T : ViewBinding> LayoutInflater.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(this)
    }

/**
 * A null id returns "" before any lookup, and a null lookup result also becomes "".
 */
fun Fragment.localization(@StringRes resourceId: Int?): String {
    return Localization.getString(resourceId ?: return "", false) ?: ""
}

fun Context.localizationStr(@StringRes resourceId: Int?): String {
    return Localization.getString(resourceId ?: return "", false) ?: ""
}

fun Throwable.toCrashlyticsAndLogout() {
    FirebaseCrashlytics.getInstance().recordException(this)
}

fun Error.toCrashlyticsAndLogoutKt() {
    FirebaseCrashlytics.getInstance().recordException(this)
}

fun Error.toCrashlyticsAndLogout() {
    FirebaseCrashlytics.getInstance().recordException(this)
}

fun String.isEmpty(): Boolean = !this.isNotEmpty()
/**
 * Removes only the space character, so "12 34\t5" becomes "1234\t5".
 */
fun String.removeSpaces() = Regex(" ").replace(this, "")

/**
 * Runs action only when every argument is non-null; with no arguments it always runs.
 */
fun Any.notNull(vararg args: Any?, action: () -> Unit) {
    if (args.filterNotNull().size == args.size) {
        action.invoke()
    }
}

/**
 * Divides by display density and truncates: at density 2.0, 101.dp is 50, and 10.px at 2.75 is 27.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Reflectively calls a constructor that declares no parameters, or returns null if none exists.
 */
inline fun <reified T : Any> getValue(): T? {
 return T::class.constructors.find { it.parameters.isEmpty() }?.call()
}

/**
 * True for a null map or any empty value, false for an empty map; {a=x, b=} gives true.
 */
fun Map<String, String>?.hereIsEmptyElement(): Boolean {
    this?.forEach {
        if (it.value.isEmpty())
            return true
    } ?: return true
    return false
}

/*
 * Builds ready-made CustomDialog instances for the app's common cases: exit, callback, error,
 * success, failure, alert, force update, login prompts and error popups. Most builders create the
 * dialog on the passed activity or, if none is given, on ContextHelper.getContext(). They then set
 * localized title, text and button labels and attach an OK listener that dismisses the dialog and
 * may call a handler. Callers must call show() on the result themselves; showPopupMessage is the
 * only method here that shows its own dialog. Two kinds of shared state live in the object:
 * isDialogShown and popupActivity stop popups from stacking, and isGoToDetails and isHideTabbar
 * are read by a login dialog when its OK button is clicked.
 */
package common.android.utils.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.velmeren.shared.app.base.Extensions.toCrashlyticsAndLogout
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.errors.CommonResponseError
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.ViewHelper.showTimePickerDialog
import com.velmeren.shared.app.ui.login.LoginFragment
import com.common.android.utils.ContextHelper.getActivity
import com.common.android.utils.ContextHelper.getContext
import com.common.android.utils.extensions.DeviceExtensions.hideKeyboard
import com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely
import com.google.gson.JsonSyntaxException
import com.thecircle.R

import common.android.utils.interfaces.ILoginListener
import common.android.utils.localization.Localization
import common.android.utils.ui.components.CustomDialog

import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Calendar

import kotlin.jvm.JvmStatic

/**
 * A factory class which generates {@link Dialog} with different cases.
 */
object DialogFactory {
    /**
     * Guards showPopupMessage so only one popup is visible at a time. The popup's OK click clears
     * it, and it no longer counts once the activity hosting the popup is finishing or destroyed.
     */
    @Volatile
    private var isDialogShown = false

    /** The activity hosting the current popup, held weakly. */
    private var popupActivity: WeakReference<Activity>? = null

    /**
     * Read by the login dialog's OK click when it runs, not when the dialog is built. Only the
     * boolean overload of createLoginDialog sets it, so a later call to that overload changes what
     * an earlier, still-open dialog passes to LoginFragment.goToDetail.
     */
    private var isGoToDetails = true
    /**
     * The boolean overload of createLoginDialog sets this back to true. When it is true and the
     * activity has a dummyDrawer, that login click hides the tab bar.
     */
    private var isHideTabbar = true

    /**
     * Java-callable overload. Passing null makes the dialog use the context from getContext().
     */
    @JvmStatic
    fun showExitDialog(): CustomDialog = showExitDialog(null)

    @JvmStatic
    fun showExitDialog(activity: GeneralBaseActivity? = null): CustomDialog {
        // The !! throws a NullPointerException when no activity is given and getContext() returns
        // null; every builder that uses this pattern has the same precondition.
        val customAlertDialog = CustomDialog(activity ?: getContext()!!)
        customAlertDialog.setTitle(Localization.getString(R.string.exit_title))
        customAlertDialog.setDescriptionText(Localization.getString(R.string.exit_message))
        customAlertDialog.setOkText(Localization.getString(R.string.exit_confir))
        customAlertDialog.setCancelText(Localization.getString(R.string.exit_cancel))
        // Both buttons only dismiss the dialog; the dialog itself performs no exit step.
        customAlertDialog.setOkClickListener { customAlertDialog.dismiss() }
        customAlertDialog.setCancelClickListener { customAlertDialog.dismiss() }
        return customAlertDialog
    }

    @JvmStatic
    fun createInsertCallbackDialog(description: String?, phoneNumber: Int, successHandler: SuccessHandler): CustomDialog =
            createInsertCallbackDialog(description, phoneNumber, successHandler, null)

    @JvmStatic
    fun createInsertCallbackDialog(description: String?, phoneNumber: Int, successHandler: SuccessHandler,
                                   activity: GeneralBaseActivity? = null): CustomDialog {
        val mDialog = CustomDialog(activity ?: getContext()!!)
        mDialog.setTitle(Localization.getString(R.string.callback_dialog_title))
        var desciption: String = Localization.getString(R.string.callback_description)
        // The template's two placeholders are filled in order, first with description and then
        // with the phone number in decimal, so phoneNumber 12345 is inserted as "12345".
        desciption = String.format(desciption, description, phoneNumber.toString())

        // When DebugMenu.isViversum() holds, every occurrence of the appirator_app_title text in
        // the finished description is replaced with the viv_appname text.
        if (DebugMenu.isViversum()) {
            desciption = desciption.replace(Localization.getString(R.string.appirator_app_title), Localization.getString(R.string.viv_appname))
        }

        mDialog.setDescriptionText(desciption)
        mDialog.setOkText(Localization.getString(R.string.dialog_button_ok))
        // The dialog is dismissed first, then successHandler runs.
        mDialog.setOkClickListener {
            mDialog.dismiss()
            successHandler.onSuccess()
        }
        // Hiding the cancel button leaves OK as the only button.
        hideViewsCompletely(mDialog.cancelButton)
        return mDialog
    }

    /**
     * Create a dialog for a deleted callback.
     */
    @JvmStatic
    fun createDeleteCallbackDialog(successHandler: SuccessHandler): CustomDialog = createDeleteCallbackDialog(successHandler, null)

    /**
     * Create a dialog for a deleted callback.
     */
    @JvmStatic
    fun createDeleteCallbackDialog(successHandler: SuccessHandler, activity: GeneralBaseActivity? = null): CustomDialog {
        val mDialog = CustomDialog(activity ?: getContext()!!)
        mDialog.setTitle(Localization.getString(R.string.callback_dialog_title))
        mDialog.setDescriptionText(Localization.getString(R.string.callback_description_delete))
        mDialog.setOkText(Localization.getString(R.string.dialog_button_ok))

        mDialog.setOkClickListener {
            mDialog.dismiss()
            successHandler.onSuccess()
        }
        hideViewsCompletely(mDialog.cancelButton)
        return mDialog
    }

    /**
     * Create a simple error dialog with a message.
     */
    @JvmStatic
    fun createErrorDialog(errorDescription: String): CustomDialog = createErrorDialog(errorDescription, null)

    /**
     * Create a simple error dialog with a message.
     */
    @JvmStatic
    fun createErrorDialog(errorDescription: String, activity: GeneralBaseActivity? = null): CustomDialog {
        // An empty description returns a dialog whose show() does nothing, so callers can call
        // show() unconditionally and no empty popup appears.
        if (TextUtils.isEmpty(errorDescription)) {
            return object : CustomDialog(activity ?: getContext()!!) {
                override fun show() {
                    // Don't show dialog.
                }
            }
        }
        val mDialog = CustomDialog(activity ?: getContext()!!)
        mDialog.setTitle(Localization.getString(R.string.error_dialog_title))

        // Only the exact string "50" is swapped for the localized text; any other description is
        // shown verbatim.
        if (errorDescription == "50") {
            mDialog.setDescriptionText(Localization.getString(R.string.error_checkphonenumber_novalid_prefix))
        } else {
            mDialog.setDescriptionText(errorDescription)
        }

        mDialog.setOkText(Localization.getString(R.string.dialog_button_ok))
        mDialog.setOkClickListener { mDialog.dismiss() }
        hideViewsCompletely(mDialog.cancelButton)
        return mDialog
    }

    /**
     * Create an error dialog for internet connection issue.
     */
    @JvmStatic
    fun createNoConnectionDialog(activity: GeneralBaseActivity? = null): CustomDialog {
        // The texts are set inside show(), so they are read from Localization each time the dialog
        // is shown rather than once at creation.
        val mDialog = object : CustomDialog(activity ?: getContext()!!) {
            override fun show() {
                setTitle(Localization.getString(R.string.error_no_connection_title))
                setDescriptionText(Localization.getString(R.string.error_no_connection_body))
                setOkText(Localization.getString(R.string.dialog_button_ok))
                super.show()
            }
        }
        mDialog.setOkClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mDialog.dismiss()
            }
        })
        hideViewsCompletely(mDialog.cancelButton)
        // With cancelable off, the back key and outside touches do not dismiss the dialog, so OK
        // is the only way to close it.
        mDialog.setCancelable(false)
        return mDialog
    }

    /**
     * Create a success dialog for a submitted contact message.
     */
    @JvmStatic
    fun createSubmitMessage(): CustomDialog = createSubmitMessage(null)

    /**
     * Create a success dialog for a submitted contact message.
     */
    @JvmStatic
    fun createSubmitMessage(activity: GeneralBaseActivity? = null): CustomDialog = createSuccessDialog(Localization.getString(R.string.contact_message_send_success_dialog_text),
            Localization.getString(R.string.callback_dialog_title), activity)

    @JvmStatic
    fun createSuccessDialog(description: String?, title: String?): CustomDialog = createSuccessDialog(description, title, null, null)

    @JvmStatic
    fun createSuccessDialog(description: String?, title: String?, activity: GeneralBaseActivity?): CustomDialog = createSuccessDialog(description, title, activity, null)

    /**
     * Create a success dialog with a description.
     *
     * @param description The description of the dialog.
     * @param title The title, which would be localized if it is null.
     */
    @JvmStatic
    fun createSuccessDialog(description: String?, title: String? = null, activity: GeneralBaseActivity? = null,
                            successHandler: SuccessHandler? = null): CustomDialog {
        val customAlertDialog = CustomDialog(activity ?: getContext()!!)

        // A null title falls back to the localized default. An empty string is kept as the title,
        // unlike createAlertDialog, which hides the title when it is empty.
        if (title == null) {
            customAlertDialog.setTitle(Localization.getString(R.string.success_dialog_title))
        } else {
            customAlertDialog.setTitle(title)
        }

        customAlertDialog.setDescriptionText("" + description)
        customAlertDialog.setOkText(Localization.getString(R.string.dialog_button_ok))
        customAlertDialog.setOkClickListener {
            customAlertDialog.dismiss()
            successHandler?.onSuccess()
        }
        hideViewsCompletely(customAlertDialog.cancelButton)
        // Together with the hidden cancel button, this makes OK the only way out.
        customAlertDialog.setCancelable(false)
        return customAlertDialog
    }

    /**
     * Same as createSuccessDialog, but takes a Kotlin lambda instead of a SuccessHandler; the
     * lambda runs after the dialog is dismissed.
     */
    @JvmStatic
    fun createSuccessDialogWithCallback(description: String?, title: String? = null, activity: GeneralBaseActivity? = null,
                            successHandler: (() -> Unit)? = null): CustomDialog {
        val customAlertDialog = CustomDialog(activity ?: getContext()!!)

        if (title == null) {
            customAlertDialog.setTitle(Localization.getString(R.string.success_dialog_title))
        } else {
            customAlertDialog.setTitle(title)
        }

        customAlertDialog.setDescriptionText("" + description)
        customAlertDialog.setOkText(Localization.getString(R.string.dialog_button_ok))
        customAlertDialog.setOkClickListener {
            customAlertDialog.dismiss()
            successHandler?.invoke()
        }
        hideViewsCompletely(customAlertDialog.cancelButton)
        customAlertDialog.setCancelable(false)
        return customAlertDialog
    }


    /**
     * Starts from a success dialog with an empty description and then overrides its title, OK text
     * and description. The chain works because each setter returns the CustomDialog, and the last
     * one is the value returned.
     */
    @JvmStatic
    fun createDateTimeRota(): CustomDialog =
            createSuccessDialog("", null, null, null)
                    .setTitle(Localization.getString(R.string.exit_title))
                    .setOkText(Localization.getString(R.string.dialog_button_ok))
                    .setDescriptionText(Localization.getString(R.string.rota_add_date_message))

    /**
     * Create a force update dialog.
     */
    @JvmStatic
    fun createForceUpdate(content: String): CustomDialog = createForceUpdate(content, null)

    @JvmStatic
    fun createForceUpdate(content: String, activity: GeneralBaseActivity? = null): CustomDialog {
        val spanned: Spanned
        try {
            // If parsing the HTML throws, the fallback dialog shows the localized
            // force_update_message_body instead of content.
            spanned = Html.fromHtml(content)
        } catch (e: Exception) {
            e.printStackTrace()
            // Use this when there is a bug with reading html.
            return createSuccessDialog(content, null, null, null)
                    .setTitle(Localization.getString(R.string.force_update_message_title))
                    .setOkText(Localization.getString(R.string.force_update_message_button_title))
                    .setDescriptionText(Html.fromHtml(Localization.getString(R.string.force_update_message_body)))
                    .setOkClickListener(View.OnClickListener {
                        // The context is resolved when OK is clicked. If both the activity and
                        // getContext() are null, the click does nothing.
                        val ctx = activity ?: getContext()
                        if (ctx != null) {
                            try {
                                // Build the store URL for the current package.
                                val appPackageName: String = String.format(ctx.getString(R.string.appirator_market_url), ctx.packageName)
                                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)))
                            } catch (e: Exception) {
                                // This may happen if the required app (Google play) isn't installed or enabled
                                e.toCrashlyticsAndLogout()
                            }
                        }
                    })
        }

        // Normal path: content is shown as parsed HTML. The dialog keeps createSuccessDialog's
        // hidden cancel button and non-cancelable setting, so the store link behind OK is the only
        // action.
        return createSuccessDialog(content, null, null, null)
                .setTitle(Localization.getString(R.string.force_update_message_title))
                .setOkText(Localization.getString(R.string.force_update_message_button_title))
                .setDescriptionText(spanned)
                .setOkClickListener(View.OnClickListener {
                    val ctx = activity ?: getContext()
                    if (ctx != null) {
                        try {
                            // Build the store URL for the current package.
                            val appPackageName: String = String.format(ctx.getString(R.string.appirator_market_url), ctx.packageName)
                            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)))
                        } catch (e: Exception) {
                            // This may happen if the required app (Google play) isn't installed or enabled
                            e.toCrashlyticsAndLogout()
                        }
                    }
                })
    }

    @JvmStatic
    fun createFailureDialog(description: String, title: String, activity: GeneralBaseActivity? = null): CustomDialog {
        // The title is used exactly as given, with no localized fallback.
        val customAlertDialog = CustomDialog(activity ?: getContext()!!)
        customAlertDialog.setTitle(title)
        customAlertDialog.setDescriptionText("" + description)
        customAlertDialog.setOkText(Localization.getString(R.string.dialog_button_ok))

        customAlertDialog.setOkClickListener {
            customAlertDialog.dismiss()
        }
        hideViewsCompletely(customAlertDialog.cancelButton)
        customAlertDialog.setCancelable(false)
        return customAlertDialog
    }

    @JvmStatic
    fun createAlertDialog(description: String?, title: String?, successHandler: SuccessHandler?): CustomDialog = createAlertDialog(description, title, successHandler, null)

    @JvmStatic
    fun createAlertDialog(description: String?, title: String?, successHandler: SuccessHandler?, activity: GeneralBaseActivity? = null): CustomDialog {
        val dialog = CustomDialog(activity ?: getContext()!!)

        // isEmpty is true for both null and "", and either hides the title instead of showing an
        // empty one.
        if (TextUtils.isEmpty(title)) {
            dialog.hideTitle()
        } else {
            dialog.setTitle(title)
        }

        dialog.setDescriptionText(description)
        dialog.setOkText(Localization.getString(R.string.dialog_button_ok))
        dialog.setOkClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                successHandler?.onSuccess()
            }
        })
        // The cancel button stays visible with a localized label, but no cancel listener is set
        // here.
        dialog.setCancelText(Localization.getString(R.string.input_view_button_title_cancel))
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Delegates with isHideTabbar left at its default of true.
     */
    @JvmStatic
    fun createLoginDialogFromListings(activity: GeneralBaseActivity, goToDetails: Boolean, successHandler: () -> Unit): CustomDialog =
            createLoginDialog(activity, goToDetails, successHandler = successHandler)

    /** The listings' form: the handler gets (isCancelled, isLoggedIn, isSignup) on OK and again after the login. */
    @JvmStatic
    fun createLoginDialogFromListings(activity: GeneralBaseActivity, goToDetails: Boolean, handler: ListingsLoginHandler): CustomDialog =
            createLoginDialog(activity, goToDetails, successHandler = { handler.onResult(false, !LocalUser.isInGuestMode(), false) })

    /**
     * Declared as a fun interface so callers can pass a lambda for it.
     */
    fun interface ListingsLoginHandler {
        fun onResult(isCancelled: Boolean, isLoggedIn: Boolean, isSignup: Boolean)
    }

    @JvmStatic
    fun createLoginDialog(activity: GeneralBaseActivity, isGoToDetail: Boolean = false, isHideTabbar: Boolean = true, successHandler: () -> Unit): CustomDialog {
        val dialog = CustomDialog(activity)
        dialog.setDescriptionText(Localization.getString(R.string.expert_detail_call_error_please_login))
        // Order on click: run the handler, dismiss the dialog, then push a new LoginFragment onto
        // the back stack.
        dialog.setOkClickListener {
            successHandler.invoke()
            dialog.dismiss()
            val loginFragment = LoginFragment()
            loginFragment.goToDetail(isGoToDetail)
            val dummyDrawer = activity.dummyDrawer
            // Here isHideTabbar is the parameter, which shadows the object's field of the same
            // name.
            if (dummyDrawer != null && isHideTabbar) {
                dummyDrawer.showTabbar(false)
            }

            activity.addFragmentByAddingToBackstack(loginFragment.setLoginListener(object : ILoginListener {
                override fun onSuccessfulLogin(jwt: String?, userNo: String?, userProfile: UserProfile?) {
                    // The login fragment is removed before the handler runs, so the handler sees
                    // the screen that was under it.
                    activity.remove(loginFragment)
                    successHandler.invoke()
                }
            }))
        }

        dialog.setTitle(Localization.getString(R.string.expert_detail_call_error_title_please_login))
        dialog.setTitle(Localization.getString(R.string.expert_detail_call_error_title_please_login))
        dialog.setOkText(Localization.getString(R.string.expert_detail_dialog_description_login))
        dialog.setCancelText(Localization.getString(R.string.expert_detail_dialog_cancel_button_login))
        return dialog
    }

    /**
     * Stores the flags in the shared fields and then delegates with no activity, so the context
     * and the host activity both come from ContextHelper.
     */
    @JvmStatic
    fun createLoginDialog(successHandler: SuccessHandler?, listingNo: String?, isGoToDetails: Boolean): CustomDialog {
        this.isGoToDetails = isGoToDetails
        isHideTabbar = true
        return createLoginDialog(successHandler, listingNo, null)
    }

    @JvmStatic
    fun createLoginDialog(successHandler: SuccessHandler?, listingNo: String?, activity: GeneralBaseActivity? = null): CustomDialog {
        // The dialog is created on the current context, while the activity used on click is looked
        // up again at click time.
        val dialog = CustomDialog(activity ?: getContext()!!)
        dialog.setDescriptionText(Localization.getString(R.string.expert_detail_call_error_please_login))
        dialog.setOkClickListener {
            dialog.dismiss()
            val loginFragment = LoginFragment()
            loginFragment.goToDetail(isGoToDetails)

            // Set on every OK click, including when listingNo is null.
            LocalUser.currentExpertListingNo = listingNo
            // With no activity passed, a current activity that is not a GeneralBaseActivity
            // leaves no drawer.
            val dummyDrawer = (activity ?: getActivity() as? GeneralBaseActivity)?.dummyDrawer
            // The drawer is hidden only when the resolved activity is a GeneralBaseActivity that
            // has a dummyDrawer and isHideTabbar is true.
            if (dummyDrawer != null && isHideTabbar) {
                dummyDrawer.showTabbar(false)
            }

            (activity ?: getActivity() as? GeneralBaseActivity)?.apply {
                // If no GeneralBaseActivity can be resolved, the click only dismisses the dialog:
                // no login screen opens and successHandler never runs.
                addFragmentByAddingToBackstack(loginFragment.setLoginListener(object : ILoginListener {
                    override fun onSuccessfulLogin(jwt: String?, userNo: String?, userProfile: UserProfile?) {
                        (activity ?: getActivity() as? GeneralBaseActivity)?.remove(loginFragment)
                        successHandler?.onSuccess()
                    }
                }))
            }
        }

        dialog.setTitle(Localization.getString(R.string.expert_detail_call_error_title_please_login))
        dialog.setOkText(Localization.getString(R.string.expert_detail_dialog_description_login))
        dialog.setCancelText(Localization.getString(R.string.expert_detail_dialog_cancel_button_login))

        return dialog
    }

    /**
     * Turns an exception's message into an error dialog. A parsed CommonResponseError is shown as
     * the localized text for its errorCode. A null parse result shows the raw message. If parsing
     * throws JsonSyntaxException, the general error text is shown.
     */
    @JvmStatic
    fun createCommonResponseErrorDialog(error: Exception): CustomDialog {
        try {
            // A null message shows the general error text. The message is parsed as JSON.
            val commonResponseError = CommonResponseError.fromJson(error.message ?: return createErrorDialog())
            error.printStackTrace()
            return if (commonResponseError == null) {
                createErrorDialog(error.message!!)
            } else {
                createErrorDialog(
                        "${Localization.getString(commonResponseError.errorCode)}"
                )
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }

        return createErrorDialog()
    }

    /**
     * Builds the lookup key by prefixing "error" to the number, so errorKey 404 looks up
     * "error404". If that lookup gives an empty string, createErrorDialog returns a dialog that
     * never appears.
     */
    @JvmStatic
    fun createCommonResponseErrorDialog(errorKey: Int, activity: GeneralBaseActivity? = null): CustomDialog {
        try {
            val errorCode = errorKey
            return createErrorDialog(
                    "${Localization.getString("error$errorCode")}"
            )

        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }

        // Reached only after a JsonSyntaxException is caught; the returned dialog's show() does
        // nothing.
        return object : CustomDialog(activity ?: getContext()!!) {
            override fun show() {
                // suppress
            }
        }
    }

    @JvmStatic
    fun createErrorDialog(): CustomDialog {
        // Shows the localized general error text through the one-argument createErrorDialog.
        return createErrorDialog(Localization.getString(R.string.error_general))
    }

    @JvmStatic
    fun showTimePicker(v: View, fragment: Fragment, birthDateEditText: EditText) {
        hideKeyboard(v)
        val calendar = Calendar.getInstance()
        val dateFormat = DatePickerFragment.DateFormat.DDMMYYYY
        val birthDate = birthDateEditText.text.toString().trim()
        if (TextUtils.isEmpty(birthDate)) {
            // An empty field starts the picker 40 years before today; only the year changes, and
            // the day and month stay today's.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 40)
        } else {
            try {
                val date = dateFormat.parse(birthDate)
                calendar.time = date
            } catch (e: ParseException) {
                e.printStackTrace()
                e.toCrashlyticsAndLogout()
            }

        }
        // The picker is shown through the fragment's child fragment manager, so it belongs to that
        // fragment.
        val fm = fragment.childFragmentManager
        showTimePickerDialog(fm, birthDateEditText, dateFormat, R.string.register_birthdate_placeholder, calendar.time)
    }

    @JvmStatic
    fun showPopupMessage(activity: Activity?, errorCodesType: ErrorCodesType, errorList: List<com.apollographql.apollo.api.Error>) {
        if (activity == null) return
        synchronized(this) {
            val host = popupActivity?.get()
            // A call is refused only while a popup is flagged and its host is still alive. A flag
            // left behind by a host that is finishing, destroyed or garbage collected no longer
            // blocks new popups.
            if (isDialogShown && host != null && !host.isFinishing && !host.isDestroyed) return
            // The check and the update happen under one lock, so two concurrent callers cannot
            // both get past the guard.
            isDialogShown = true
            popupActivity = WeakReference(activity)
        }
        // Building and showing the dialog is posted to the UI thread, so this method can be called
        // from any thread.
        activity.runOnUiThread {
            val errorMessage = Localization.getString(ErrorCodesType.getErrorStringResource(errorCodesType))

            // The dialog is built without an activity argument, so it uses the context from
            // getContext().
            val dialog = createFailureDialog(errorMessage, Localization.getString(R.string.error_dialog_title))

            dialog.setOkClickListener {
                // The guard is cleared only here, on OK. Otherwise it lasts until the host
                // activity finishes or is destroyed.
                isDialogShown = false
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Callback interface for Java callers; onSuccess runs after the dialog has been dismissed.
     */
    interface SuccessHandler {
        fun onSuccess()
    }
}

/** DialogFactory's dialogs for Kotlin callers that import them from this package. */
fun createErrorDialog(errorDescription: String): CustomDialog = DialogFactory.createErrorDialog(errorDescription)

/**
 * Top-level wrapper that leaves the activity unset, so the dialog uses the context from
 * getContext().
 */
fun createSuccessDialog(description: String?, title: String?): CustomDialog = DialogFactory.createSuccessDialog(description, title)

/**
 * Top-level wrapper for createFailureDialog without an activity; the same getContext()
 * precondition applies.
 */
fun createFailureDialog(description: String, title: String): CustomDialog = DialogFactory.createFailureDialog(description, title)

/*
 * Binds the e-mail and password row of a profile list and turns typing in the e-mail field into
 * callbacks. bindViewHolder copies texts and hints from the params map into the two
 * CustomInputFields. It then subscribes to the e-mail field's text watcher stream and, for each
 * emission on the main thread, calls the adapter's item click listener with the current field
 * values. The presenter keeps one subscription, and each bind replaces it.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.base.getTextWatcherObservable
import com.velmeren.shared.app.common.CustomInputField
import com.thecircle.R
import common.android.utils.events.RxBus
import de.belrozo.app.R as AppR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

/**
 * E-mail and password row of my profile, filled from UserProfilePresenter.prepareEmailParams.
 * PASSWORD_HIDE = "true" masks the password. Each e-mail edit reports USERNAME and PASSWORD to the
 * adapter's item click listener.
 */
class UserEmailPasswordRecyclerViewPresenter(presenterAdapter: PresenterAdapter<Map<String, String>>) :
        Presenter<Map<String, String>, UserEmailPasswordRecyclerViewPresenter.ViewHolder>(presenterAdapter) {

    companion object {
        const val USERNAME = "USERNAME"
        const val USERNAME_HINT = "USERNAME_HINT"
        const val PASSWORD = "PASSWORD"
        const val PASSWORD_HINT = "PASSWORD_HINT"
        const val PASSWORD_HIDE = "PASSWORD_HIDE"

        /**
         * The interval handed to getTextWatcherObservable for the e-mail field.
         */
        private const val INTERVAL = 500L
    }

    @Inject
    internal lateinit var mEventBus: RxBus

    /** The subscription of the row bound last, replaced on each bind. */
    private var disposable: Disposable = Disposables.disposed()

    init {
        VelmerenApplication.getApplicationComponent().inject(this)
    }

    override fun createViewHolder(layout: Int, viewGroup: ViewGroup): ViewHolder =
            ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false))

    override fun getLayout(): Int = R.layout.row_user_profile_email_password

    override fun bindViewHolder(viewHolder: ViewHolder, params: Map<String, String>, position: Int) {
        val row = viewHolder.itemView
        val email = row.findViewById<CustomInputField>(AppR.id.email)
        val password = row.findViewById<CustomInputField>(AppR.id.password)

        email.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        params[USERNAME]?.let { email.setText(it) }
        params[USERNAME_HINT]?.let { email.setHint(it) }

        // String.toBoolean gives true only for "true" in any letter case. Any other value, or no
        // entry, leaves the field's input type as it was, so a recycled row keeps the type set by
        // its last bind.
        if (params[PASSWORD_HIDE]?.toBoolean() == true) {
            password.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        params[PASSWORD]?.let { password.setText(it) }
        params[PASSWORD_HINT]?.let { password.setHint(it) }

        // Disposing first keeps one live subscription per presenter, so binding a second row stops
        // the e-mail reports of the row bound before it.
        disposable.dispose()
        disposable = email.editText.getTextWatcherObservable(INTERVAL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Reports the e-mail trimmed and the password exactly as typed, with the
                    // position captured at bind time. Nothing happens when no listener is set.
                    // After an error the stream ends, so the row stops reporting until it is bound
                    // again.
                    presenterAdapter.onItemClickListener?.onItemClick(
                            mapOf(USERNAME to email.getText().trim(), PASSWORD to password.getText()),
                            row, position)
                }, { it.printStackTrace() })
    }

    class ViewHolder(item: View) : BaseViewHolder(item)
}

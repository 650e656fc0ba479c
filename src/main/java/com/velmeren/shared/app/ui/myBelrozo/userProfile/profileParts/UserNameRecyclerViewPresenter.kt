/*
 * Binds the salutation and name row and feeds edits back through the adapter. bindViewHolder fills
 * the three CustomInputFields from the params map, wires the salutation field to a selector
 * dialog, and subscribes to the merged text streams of the first-name and surname fields. Each
 * subscription replaces the presenter's previous one and is also added to the shared companion
 * container. The salutation takes a separate path: the dialog result goes straight into the
 * LocalUser profile, never into the item click callback.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.SelectorDialogFragment
import com.velmeren.shared.app.base.getTextWatcherObservable
import com.velmeren.shared.app.common.CustomInputField
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.ui.myBelrozo.userProfile.GenderTypes
import com.thecircle.R
import common.android.utils.events.RxBus
import de.belrozo.app.R as AppR
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

/**
 * Name row of my profile and of the bank account owner form: salutation picker, first name and
 * last name, filled from the params under the keys below (GENDER_HIDE = "true" hides the picker).
 * Each edit reports the two entries FIRST_NAME and SURNAME to the adapter's item click listener. A
 * salutation picked here is written to the profile held by LocalUser.
 */
class UserNameRecyclerViewPresenter(presenterAdapter: PresenterAdapter<Map<String, String>>) :
        Presenter<Map<String, String>, UserNameRecyclerViewPresenter.ViewHolder>(presenterAdapter) {

    companion object {
        const val GENDER = "GENDER"
        const val GENDER_HINT = "GENDER_HINT"
        const val GENDER_HIDE = "GENDER_HIDE"
        const val FIRST_NAME = "FIRST_NAME"
        const val FIRST_NAME_HINT = "FIRST_NAME_HINT"
        const val SURNAME = "SURNAME"
        const val SURNAME_HINT = "SURNAME_HINT"

        private const val INTERVAL = 500L

        /**
         * Holds the text subscriptions of every name row; the screens that show the rows clear it
         * when they go away.
         */
        val compositeDisposable = CompositeDisposable()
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

    override fun getLayout(): Int = R.layout.row_user_profile_name

    override fun bindViewHolder(viewHolder: ViewHolder, params: Map<String, String>, position: Int) {
        val row = viewHolder.itemView
        val gender = row.findViewById<CustomInputField>(AppR.id.genderSelector)
        val firstName = row.findViewById<CustomInputField>(AppR.id.firstName)
        val surname = row.findViewById<CustomInputField>(AppR.id.surname)

        // Set on every bind, not only when hiding, so a recycled row that was hidden becomes
        // visible again. Only "true" in any letter case hides the picker.
        gender.visibility = if (params[GENDER_HIDE]?.toBoolean() == true) View.GONE else View.VISIBLE
        params[GENDER]?.let { gender.setText(it) }
        params[GENDER_HINT]?.let { gender.setHint(it) }
        gender.setDropDownArrowVisibility(true)
        gender.setClickListener { chooseGender(gender) }

        params[FIRST_NAME]?.let { firstName.setText(it) }
        params[FIRST_NAME_HINT]?.let { firstName.setHint(it) }
        params[SURNAME]?.let { surname.setText(it) }
        params[SURNAME_HINT]?.let { surname.setHint(it) }

        // An edit to either field sends both names, each trimmed, so the listener always gets the
        // complete pair. For example, typing in the surname still delivers the current first name.
        disposable.dispose()
        disposable = Observable.merge(
                firstName.editText.getTextWatcherObservable(INTERVAL),
                surname.editText.getTextWatcherObservable(INTERVAL))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    presenterAdapter.onItemClickListener?.onItemClick(
                            mapOf(FIRST_NAME to firstName.getText().trim(), SURNAME to surname.getText().trim()),
                            row, position)
                }, { it.printStackTrace() })
        // The same subscription sits in two places: the presenter's field disposes it on the next
        // bind, while the shared container keeps it until cleared. Under RxJava's rules, once the
        // container itself has been disposed rather than cleared, each later add disposes the new
        // subscription at once, and the row no longer reports edits.
        compositeDisposable.add(disposable)
    }

    private fun chooseGender(gender: CustomInputField) {
        // Opens nothing when the field's context is not an AppCompatActivity, for example a
        // wrapped context.
        val fragmentManager = (gender.context as? AppCompatActivity)?.supportFragmentManager ?: return
        val current = GenderTypes.detectGenderByString(LocalUser.getUserProfile()?.sex)
        // The list is built from GenderTypes.values() in order, so list position i and
        // defaultValue both index that same array. The preselection comes from the stored profile,
        // not from the text shown in the field.
        SelectorDialogFragment.instance(
                title = R.string.call_callback_selector_title,
                list = ArrayList(GenderTypes.values().map { Extensions.localizationStr(gender.context, it.genderTextResource) }),
                defaultValue = GenderTypes.values().indexOf(current),
                positiveCallback = { item ->
                    if (item is Int) {
                        // Only an Int result is taken as a position; any other result leaves the
                        // field and the profile unchanged. The profile is written only if
                        // LocalUser holds one.
                        val selected = GenderTypes.values()[item]
                        gender.setText(selected.genderTextResource)
                        LocalUser.getUserProfile()?.sex = selected.genderBackendType
                    }
                }
        ).show(fragmentManager, SelectorDialogFragment.TAG)
    }

    class ViewHolder(item: View) : BaseViewHolder(item)
}

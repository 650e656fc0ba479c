/*
 * Binds one address row of a user-profile list: a country picker plus street, house number, zip
 * and city fields, filled and hinted from the row's string map. Each bind sets fonts and the
 * country picker, and gives each text field a filter that strips disallowed characters. Then
 * setAddressListener caches that row's views in this presenter and builds one text-change stream
 * per field. Each stream shows an empty-field error or a valid icon, and the four streams are
 * joined under one subscription kept in the companion, so a new bind from any instance disposes
 * the previous one. collectData and clearAddressFields read and reset the cached views.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.getTextWatcherObservable
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.textColor
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.ui.helper.setInvalidIntrinsicIconWithMessage
import com.velmeren.shared.app.ui.helper.setValidIntrinsicIcon
import com.velmeren.shared.app.ui.registration.pages.CountryUtils
import com.velmeren.shared.app.validation.errors.ValidationErrorMessage
import com.velmeren.shared.app.validation.errors.ValidationErrors
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.thecircle.R
import common.android.utils.events.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.row_user_profile_address.view.*
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class UserAddressRecyclerViewPresenter(presenterAdapter: PresenterAdapter<Map<String, String>>) :
        Presenter<Map<String, String>, UserAddressRecyclerViewPresenter.ViewHolder>(presenterAdapter) {

    /**
     * The key constants name the map entries read in bindViewHolder and written by collectData;
     * the hint keys only fill layout hints, and COUNTRY_ALLOW_CLICK only controls the picker.
     */
    companion object {
        const val ZIP = "INDEX"
        const val ZIP_HINT = "INDEX_HINT"
        const val STREET = "STREET"
        const val STREET_HINT = "STREET_HINT"
        const val CITY = "CITY"
        const val CITY_HINT = "CITY_HINT"
        const val NUMBER = "NUMBER"
        const val NUMBER_HINT = "NUMBER_HINT"
        const val COUNTRY = "COUNTRY"
        const val COUNTRY_HINT = "COUNTRY_HINT"
        const val COUNTRY_ALLOW_CLICK = "COUNTRY_ALLOW_CLICK"

        /**
         * Passed to getTextWatcherObservable for each of the four fields.
         */
        private const val INTERVAL = 500L

        /**
         * Characters that no address field accepts (anything but letters, digits, spaces and the
         * punctuation addresses use). The text watchers remove the first run found; removing it
         * fires the watcher again, so every run goes in turn.
         */
        private val LICENSE_REGEX = Regex("[^\\p{L}\\p{M}\\p{N}\\s.,'/()&-]+")

        /**
         * Shared by every instance of this presenter. It starts already disposed, so the first
         * dispose() in setNextCheckerWithAddress does nothing.
         */
        var disposable: Disposable = Disposables.disposed()
    }

    @Inject
    internal lateinit var mEventBus: RxBus

    /**
     * Views of the most recently bound row, set in setAddressListener. Reading one before that
     * throws, which is why clearAddressFields checks isInitialized.
     */
    internal lateinit var zipEt: AutoCompleteTextView
    internal lateinit var strEt: AutoCompleteTextView
    internal lateinit var numEt: AutoCompleteTextView
    internal lateinit var cityEt: AutoCompleteTextView

    internal lateinit var zipLy: TextInputLayout
    internal lateinit var strLy: TextInputLayout
    private lateinit var numLy: TextInputLayout
    internal lateinit var cityLy: TextInputLayout

    private lateinit var country: CountryCodePicker

    /**
     * Built in setAddressListener just before setNextCheckerWithAddress combines them.
     */
    private var zipObservable: Observable<Boolean>? = null
    private var cityObservable: Observable<Boolean>? = null
    private var streetObservable: Observable<Boolean>? = null
    private var houseObservable: Observable<Boolean>? = null

    /**
     * Read once when the presenter is built; setCountryFields reads the profile again on each bind
     * instead.
     */
    internal val userProfile = LocalUser.getUserProfile()

    /**
     * Fills mEventBus through the application's component.
     */
    init {
        VelmerenApplication.getApplicationComponent().inject(this)
    }

    override fun createViewHolder(i: Int, viewGroup: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(getLayout(), viewGroup, false)
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.row_user_profile_address
    }

    /**
     * The order is fonts, then country (which may reset the picker), then each field's text and
     * hint from params, then the listeners that cache this row's views. Keys absent from params
     * leave that field's current text and hint unchanged.
     */
    override fun bindViewHolder(viewHolder: UserAddressRecyclerViewPresenter.ViewHolder, params: Map<String, String>, position: Int) {
        val row = viewHolder.itemView
        row.setFonts()

        row.setCountryFields(params)

        row.addressStreet?.apply {
            params[STREET]?.let { textInputEditText?.setText(it) }
            params[STREET_HINT]?.let { textInputLayout?.hint = it }

            // The map's text is set above, before this watcher is added. For example, in "Main
            // St#5" the match "#" has range 7..7, and replace(7, 8, "") yields "Main St5".
            textInputEditText.doAfterTextChanged {
                it?.let { LICENSE_REGEX.find(it)?.let { v -> it.replace(v.range.first, v.range.last + 1, "") } }
            }
        }

        row.addressNumber?.apply {
            params[NUMBER]?.let { textInputEditText?.setText(it) }
            params[NUMBER_HINT]?.let { textInputLayout?.hint = it }

            textInputEditText.doAfterTextChanged {
                it?.let { LICENSE_REGEX.find(it)?.let { v -> it.replace(v.range.first, v.range.last + 1, "") } }
            }
        }

        row.addressIndex?.apply {
            params[ZIP]?.let { textInputEditText?.setText(it) }
            params[ZIP_HINT]?.let { textInputLayout?.hint = it }

            textInputEditText.doAfterTextChanged {
                it?.let { LICENSE_REGEX.find(it)?.let { v -> it.replace(v.range.first, v.range.last + 1, "") } }
            }
        }

        row.addressCity?.apply {
            params[CITY]?.let { textInputEditText?.setText(it) }
            params[CITY_HINT]?.let { textInputLayout?.hint = it }

            textInputEditText.doAfterTextChanged {
                it?.let { LICENSE_REGEX.find(it)?.let { v -> it.replace(v.range.first, v.range.last + 1, "") } }
            }
        }

        setAddressListener(viewHolder)
    }

    /**
     * Sets the hint, whether the picker can be opened, the allowed countries and the selected
     * country from the element map.
     */
    private fun View.setCountryFields(element: Map<String, String>) {
        fun nameCodeOf(country: String) = CountryUtils.getCountryCode(country)

        addressCountry?.apply {
            element[COUNTRY_HINT]?.let { countryHint?.hint = it }

            // toBoolean gives true only for "true" in any case; a missing key or any other value
            // gives false, which hides the arrow and greys the picker text.
            val allowClick = element[COUNTRY_ALLOW_CLICK]?.toBoolean() ?: false
            if (allowClick) {
                setOnClickListener {
                    countrySelector.launchCountrySelectionDialog()
                }

                // Changing the country empties all four cached fields, which their text streams
                // then see as empty.
                countrySelector.setOnCountryChangeListener {
                    clearAddressFields()
                }
            }

            countrySelectorArrow?.visibility = if (!allowClick) View.GONE else View.VISIBLE
            countrySelector.textView_selectedCountry.textColor(
                    if (allowClick) R.color.ui else R.color.shade2)

            // Limits the picker to the list from CountryUtils, passed in its string form.
            val projectCountriesList = CountryUtils.prepareCountriesDueToProject().toString()
            countrySelector.setCustomMasterCountries(projectCountriesList)

            // The stored profile's country becomes the default and is applied at once. A COUNTRY
            // entry in the map then overrides it, so the map wins when both exist.
            countrySelector.setDefaultCountryUsingNameCode(CountryUtils.getCountryCode(LocalUser.getUserProfile()?.addressData?.country))
            countrySelector.resetToDefaultCountry()

            element[COUNTRY]?.let {
                countrySelector?.setCountryForNameCode(nameCodeOf(it))
            }
        }
    }

    /**
     * Can be called before any row is bound; each field is skipped until setAddressListener has
     * set it.
     */
    fun clearAddressFields() {
        if (::strEt.isInitialized) {
            strEt.setText("")
        }

        if (::numEt.isInitialized) {
            numEt.setText("")
        }

        if (::zipEt.isInitialized) {
            zipEt.setText("")
        }

        if (::cityEt.isInitialized) {
            cityEt.setText("")
        }
    }

    /**
     * Re-pointing the cached fields to this row means each later bind replaces them, so
     * collectData and clearAddressFields act on the last bound row.
     */
    private fun setAddressListener(vh: UserAddressRecyclerViewPresenter.ViewHolder) {
        val row = vh.itemView
        strEt = row.addressStreet.textInputEditText
        strLy = row.addressStreet.textInputLayout

        numEt = row.addressNumber.textInputEditText
        numLy = row.addressNumber.textInputLayout

        zipEt = row.addressIndex.textInputEditText
        zipLy = row.addressIndex.textInputLayout

        cityEt = row.addressCity.textInputEditText
        cityLy = row.addressCity.textInputLayout

        country = row.addressCountry.countrySelector

        // The chain moves to the main thread before doOnNext because checkEmpty changes views.
        // switchMap emits true only when the field has text and its layout has a hint: text "12"
        // with a hint gives true, while empty text or a null hint gives false. The city, street
        // and number chains below work the same way.
        zipObservable = zipEt.getTextWatcherObservable(INTERVAL)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .doOnNext {
                    checkEmpty(zipEt, zipLy)
                }.switchMap {
                    return@switchMap Observable.just(
                            !zipEt.text.isEmpty() && zipLy.hint != null
                    ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                }

        cityObservable = cityEt.getTextWatcherObservable(INTERVAL)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .doOnNext {
                    checkEmpty(cityEt, cityLy)
                }.switchMap {
                    return@switchMap Observable.just(
                            !cityEt.text.isEmpty() && cityLy.hint != null
                    ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                }

        streetObservable = strEt.getTextWatcherObservable(INTERVAL)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .doOnNext {
                    checkEmpty(strEt, strLy)
                }.switchMap {
                    return@switchMap Observable.just(
                            !strEt.text.isEmpty() && strLy.hint != null
                    ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                }

        houseObservable = numEt.getTextWatcherObservable(INTERVAL)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .doOnNext {
                    checkEmpty(numEt, numLy)
                }.switchMap {
                    return@switchMap Observable.just(
                            !numEt.text.isEmpty() && numLy.hint != null
                    ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                }

        // The four streams do nothing until subscribed, so this call is what starts the empty
        // checks.
        setNextCheckerWithAddress()
    }

    /**
     * Reads the cached views, so it throws if no row has been bound yet. The country is the
     * picker's selected name, and the keys match those bindViewHolder reads.
     */
    fun collectData(): Map<String, String> {
        return mapOf(
                COUNTRY to country.selectedCountryName,
                CITY to cityEt.text.toString(),
                ZIP to zipEt.text.toString(),
                STREET to strEt.text.toString(),
                NUMBER to numEt.text.toString()
        )
    }

    private fun setNextCheckerWithAddress() {
        // Because disposable lives in the companion, this also stops a chain started by any other
        // instance of this presenter.
        disposable.dispose()
        // combineLatest emits only after each of the four streams has emitted once, then on every
        // later change, ANDing the four flags. Errors are printed.
        disposable = Observable.combineLatest(zipObservable, cityObservable, streetObservable, houseObservable,
                Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { a, b, c, d -> a && b && c && d })
                .subscribe(
                        { },
                        { it.printStackTrace() }
                )
    }

    /**
     * An empty field whose layout has no hint gets no error. With hint "City", the localized
     * template is formatted with "City" as its argument.
     */
    private fun checkEmpty(editText: EditText, layout: TextInputLayout) {
        if (editText.text.isEmpty()) {
            layout.hint?.let {
                val errorStr = String.format(
                        Extensions.localizationStr(editText.context, R.string.error_registration_field_empty),
                        it.toString())

                setError(editText, layout, errorStr)
            }

        } else {
            editText.setValidIntrinsicIcon(layout)
        }
    }

    /**
     * Both setError overloads do nothing if the layout has no hint. An empty string marks the
     * field valid; any other string is shown as the error.
     */
    internal fun setError(editText: EditText, layout: TextInputLayout, error: String) {
        layout.hint?.let {
            if (error.isEmpty()) {
                editText.setValidIntrinsicIcon(layout)

            } else {
                editText.setInvalidIntrinsicIconWithMessage(layout, error)
            }
        }
    }

    /**
     * A ValidationErrorMessage shows its own error's raw value; any other throwable shows the
     * ENCODING message.
     */
    internal fun setError(editText: EditText, layout: TextInputLayout, error: Throwable) {
        layout.hint?.let {
            if (error is ValidationErrorMessage) {
                editText.setInvalidIntrinsicIconWithMessage(layout, error.errors.rawValue)

            } else {
                editText.setInvalidIntrinsicIconWithMessage(layout, ValidationErrors.ENCODING.rawValue)
            }
        }
    }

    /**
     * The local helper sets only the edit text's font inside each field; the country hint and
     * picker get their own fonts.
     */
    private fun View.setFonts() {
        fun View.setFieldFonts() {
            textInputEditText.setFont(FontType.REGULAR_AUTO.font)
        }

        countryHint.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
        countrySelector.setTypeFace(FontType.REGULAR_AUTO.font)

        addressIndex.setFieldFonts()
        addressCity.setFieldFonts()
        addressStreet.setFieldFonts()
        addressNumber.setFieldFonts()
    }

    /** The row's click listener, for the address lookups split out of this class. */
    internal val onItemClickListener get() = presenterAdapter.onItemClickListener

    /**
     * Adds nothing to BaseViewHolder; the presenter reaches the row's views through the synthetic
     * accessors on itemView.
     */
    class ViewHolder(item: View) : BaseViewHolder(item)

}

/*
 * Runs one registration page that collects a first name, a last name and a gender, then passes
 * them on through the event bus. The base class's text watchers call checkEditText as the user
 * types. Each call shows a numerology value for the joined names and writes the form into the
 * NewUser cache. It then either flags an empty field or validates both names off the main thread
 * and enables Next only if both pass. The lateinit view fields are bound only in setViews, which
 * is reached through setFonts, so that must run before any method reads them; page completion is
 * shared with the pager through RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX].
 */
package com.velmeren.shared.app.ui.registration.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import butterknife.OnClick
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.SelectorDialogFragment
import com.velmeren.shared.app.base.color
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.localizationStr
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.common.CustomInputField
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.NewUser
import com.velmeren.shared.app.model.registration.RegistrationError
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.TextViewIconHelper
import com.velmeren.shared.app.ui.myBelrozo.userProfile.GenderTypes
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment
import com.velmeren.shared.app.validation.ValidationController
import com.google.android.material.textfield.TextInputLayout
import com.thecircle.R
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.helpers.NumerologyService
import common.android.utils.localization.Localization
import de.belrozo.app.R as AppR
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StepNameFragment : BaseStepFragment() {

    /**
     * Argument keys read in onViewCreated to prefill the two names and the gender.
     */
    companion object {
        const val FIRST_NAME = "FIRST_NAME"
        const val LAST_NAME = "LAST_NAME"
        const val GENDER = "GENDER"
        val TAG: String = StepNameFragment::class.java.simpleName
        /**
         * Shared by every instance as a static field; it indexes listOfPages and is copied into
         * ContactDetails.stepNo, so its default of -1 must be replaced before listOfPages is
         * indexed.
         */
        @JvmField
        var PAGE_INDEX = -1
    }

    private lateinit var firstNameEt: EditText
    private lateinit var lastNameEt: EditText

    /**
     * Both lists pair by position (first name at 0, last name at 1) and feed startCheckEditText,
     * stopCheckEditText and setFont.
     */
    private lateinit var editTextViews: List<EditText>
    private lateinit var layoutViews: List<TextInputLayout>

    /**
     * Recomputed on every checkEditText call; nameStr is the trimmed first name followed by the
     * trimmed last name with no separator.
     */
    private var numerology: Int = 0
    private var nameStr: String = ""

    private lateinit var firstNameLyt: TextInputLayout
    private lateinit var lastNameLyt: TextInputLayout

    @Inject
    lateinit var mEventBus: RxBus

    /**
     * Stays male until setGender or the gender dialog changes it; it also decides the salutation.
     */
    var sex: NewUser.Sex = NewUser.Sex.male

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so mEventBus is set before onNext can send.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    /**
     * Builds a fresh snapshot each call, used both for the cache update and the NEXT_CLICKED
     * payload; trim { it <= ' ' } strips spaces and control characters from both ends, so "
     * Anna\t" becomes "Anna".
     */
    private fun createNewUserByRegisterForm(): NewUser.ContactDetails {
        return NewUser.ContactDetails().apply {
            sex = this@StepNameFragment.sex
            // Only female maps to mrs; every other value gets mr.
            salutation = if(sex==NewUser.Sex.female) NewUser.Salutation.mrs else NewUser.Salutation.mr
            accountOwnerFirstName = firstNameEt.text.toString().trim { it <= ' ' }
            accountOwnerLastName = lastNameEt.text.toString().trim { it <= ' ' }
            stepNo = PAGE_INDEX
        }
    }

    /**
     * The numerology and cache update run before any check, so even an empty or invalid entry is
     * cached.
     */
    override fun checkEditText(editText: TextView, layout: TextInputLayout): String? {
        nameStr = firstNameEt.text.toString().trim { it <= ' ' } + lastNameEt.text.toString().trim { it <= ' ' }
        numerology = NumerologyService().getNumerologyForString(nameStr)
        view!!.findViewById<AppCompatTextView>(AppR.id.numerologyValue).text = numerology.toString()
        NewUser.updateNewUserCache(createNewUserByRegisterForm())

        // Despite its name, this holds the trimmed text of the field being checked, so a field of
        // only spaces counts as empty.
        val errorText: String = editText.text.toString().trim { it <= ' ' }
        // An empty field marks the page incomplete, disables Next and shows a localized message;
        // any field other than lastNameEt gets the first-name message.
        if (errorText.isEmpty() && layout.hint != null) {
            RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = false
            nextOFF(view!!.findViewById<AppCompatButton>(AppR.id.nextButton))
            var error = Localization.getString(R.string.errorFirstName)
            if (editText == lastNameEt) {
                error = Localization.getString(R.string.errorLastName)
                TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(lastNameEt, lastNameLyt, error)
            } else {
                TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(firstNameEt, firstNameLyt, error)
            }
            return error
        } else {
            // The validators run only when both names and the gender selector have text; otherwise
            // null is returned and the button is left as it is.
            if (firstNameEt.text.toString().isEmpty()
                    || lastNameEt.text.toString().isEmpty()
                    || !view!!.findViewById<CustomInputField>(AppR.id.genderSelector).getText().isNotEmpty()) {
                return null
            }

            // Disposing the previous subscription stops an older, slower result from overwriting
            // the button state for newer text.
            disposable.dispose()
            // Each validator's error is shown on its own field and then turned into false, so
            // combineLatest always gets a pair; e.g. first name valid and last name failing gives
            // false, and setNextButton receives true, which keeps Next disabled.
            disposable = Observable.combineLatest(
                    ValidationController.Validate.firstname(firstNameEt.text.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { true }
                            .doOnError { error -> setError(firstNameEt, firstNameLyt, error) }
                            .onErrorReturnItem(false),
                    ValidationController.Validate.lastname(lastNameEt.text.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { true }
                            .doOnError { error -> setError(lastNameEt, lastNameLyt, error) }
                            .onErrorReturnItem(false), BiFunction<Boolean, Boolean, Boolean> { firstNameValid, lastNameValid -> firstNameValid && lastNameValid })
                    .subscribe({ validPage ->
                        setNextButton(view!!.findViewById<AppCompatButton>(AppR.id.nextButton), !validPage, PAGE_INDEX)
                    }, { error ->
                        onValidationError(error)
                    })
        }
        // Null means no message for the caller; the outcome of the remote check is reported only
        // through the Next button.
        return null
    }

    /**
     * Arguments are applied before the watchers start; setGender prefers the cached sex over the
     * GENDER argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            firstNameEt.setText(it.getString(FIRST_NAME) ?: "")
            lastNameEt.setText(it.getString(LAST_NAME) ?: "")
            setGender(it.getString(GENDER))
        }
        startCheckEditText(editTextViews, layoutViews)

        // A page already finished earlier gets Next back; otherwise the first name gets focus.
        if (RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX]) {
            nextON(view.findViewById<AppCompatButton>(AppR.id.nextButton))
        } else {
            setFocusOn(firstNameEt)
        }

        // Runs after the branch above, so Next ends up disabled whenever either name is empty,
        // even if nextON ran.
        setNextButton(view.findViewById<AppCompatButton>(AppR.id.nextButton), firstNameEt.text.isNullOrEmpty() || lastNameEt.text.isNullOrEmpty(), PAGE_INDEX)
        // Debug-only recolouring of the numerology value.
        if(DebugMenu.isViversum()) view.findViewById<AppCompatTextView>(AppR.id.numerologyValue).setTextColor(requireContext().color(R.color.ui))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the watchers added by startCheckEditText in onViewCreated.
        stopCheckEditText(editTextViews)
    }

    /**
     * setViews comes first because the font calls below and every later reader of the lateinit
     * fields need the views bound.
     */
    override fun setFonts() {
        setViews()
        title.setFont(FontType.REGULAR_AUTO.font)
        description.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
        view!!.findViewById<AppCompatButton>(AppR.id.nextButton).setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
        view!!.findViewById<AppCompatTextView>(AppR.id.numerologyDescription).setFont(FontType.BOLD_AUTO.font)
        view!!.findViewById<AppCompatTextView>(AppR.id.numerologyValue).setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
        setFont(editTextViews, FontType.REGULAR_AUTO.font)
        setFont(layoutViews, FontType.REGULAR_AUTO_SPECIAL.font)
    }

    private fun setViews() {
        setClickListenerToGender()

        // Both name fields reuse the same inner ids, so each lookup goes through its container
        // (firstName or surname) first.
        firstNameEt = view!!.findViewById<View>(AppR.id.firstName).findViewById<AppCompatAutoCompleteTextView>(AppR.id.textInputEditText)
        firstNameLyt = view!!.findViewById<View>(AppR.id.firstName).findViewById(AppR.id.textInputLayout)

        lastNameEt = view!!.findViewById<View>(AppR.id.surname).findViewById<AppCompatAutoCompleteTextView>(AppR.id.textInputEditText)
        lastNameLyt = view!!.findViewById<View>(AppR.id.surname).findViewById(AppR.id.textInputLayout)

        editTextViews = listOf(firstNameEt, lastNameEt)
        layoutViews = listOf(firstNameLyt, lastNameLyt)
    }

    /**
     * A cached sex overrides the argument; e.g. argument "female" with a cached male gives male.
     * If both are null, sex and the selector text stay unchanged.
     */
    private fun setGender(gender: String?) {
        view!!.findViewById<CustomInputField>(AppR.id.genderSelector).setDropDownArrowVisibility(true)
        view!!.findViewById<CustomInputField>(AppR.id.genderSelector).setClickability(true)
        var proceedGender = gender
        NewUser.getCachedNewUser()?.contactDetails?.sex?.toString()?.let { proceedGender = it }
        proceedGender?.let {
            sex = NewUser.Sex.valueOf(it)
            val genderText = localization(when (it) {
                NewUser.Sex.male.name -> GenderTypes.MALE.genderTextResource
                NewUser.Sex.female.name -> GenderTypes.FEMALE.genderTextResource
                else -> GenderTypes.MALE.genderTextResource
            })
            view!!.findViewById<CustomInputField>(AppR.id.genderSelector)?.setText(genderText)
        }
    }

    /**
     * The dialog lists GenderTypes in declaration order and preselects the current sex, so the Int
     * passed back to the callback indexes that same values() array.
     */
    private fun setClickListenerToGender() {
        view!!.findViewById<CustomInputField>(AppR.id.genderSelector).setClickListener {
            (this.context as? AppCompatActivity)?.supportFragmentManager?.let { supportFragmentManager ->
                val choiceList = GenderTypes.values().map { requireContext().localizationStr(it.genderTextResource) }
                SelectorDialogFragment.instance(
                        title = R.string.call_callback_selector_title,
                        list = ArrayList(choiceList),
                        defaultValue = GenderTypes.values().asList().indexOf(GenderTypes.detectGenderByString(sex.name)),
                        positiveCallback = { item ->
                            if (item is Int) {
                                val selectedGender = GenderTypes.values()[item]
                                val genderText = requireContext().localizationStr(selectedGender.genderTextResource)
                                view!!.findViewById<CustomInputField>(AppR.id.genderSelector)?.setText(genderText)
                                // Maps the picked type's backend value to NewUser.Sex; any type
                                // that is neither male nor female becomes male.
                                when(selectedGender.genderBackendType){
                                    GenderTypes.MALE.genderBackendType-> sex = NewUser.Sex.male
                                    GenderTypes.FEMALE.genderBackendType-> sex = NewUser.Sex.female
                                    else-> sex = NewUser.Sex.male
                                }
                                // Writes straight into the cached user so a later setGender
                                // restores this choice.
                                NewUser.getCachedNewUser()?.contactDetails?.sex = sex
                                // Picking a gender disables Next and re-runs the name checks,
                                // which enable it again once both names pass.
                                setNextButton(view!!.findViewById<AppCompatButton>(AppR.id.nextButton), true, PAGE_INDEX)
                                checkEditText(firstNameEt, firstNameLyt)
                            }
                        }
                ).show(supportFragmentManager, "InfoDialogFragment")
            }
        }
    }

    /**
     * Sets all visible texts from localized resources; description may be null, unlike title.
     */
    override fun localize() {
        title.text = localization(R.string.register_name_title)
        description?.text = localization(R.string.register_name_description)
        view!!.findViewById<AppCompatButton>(AppR.id.nextButton).text = localization(R.string.registration_next_button_title)
        view!!.findViewById<AppCompatTextView>(AppR.id.numerologyDescription).text = localization(R.string.register_name_numerolog)
    }

    /**
     * Runs when the pager shows this page; it repeats the Next-button logic from onViewCreated
     * only once the fragment is attached, because the views are needed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            if (isAdded) {
                if (RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX]) {
                    nextON(view!!.findViewById<AppCompatButton>(AppR.id.nextButton))
                }
                setNextButton(view!!.findViewById<AppCompatButton>(AppR.id.nextButton), TextUtils.isEmpty(firstNameEt.text)
                        || TextUtils.isEmpty(lastNameEt.text), PAGE_INDEX)
                setFocusOn(firstNameEt)
            }
        }
    }

    /**
     * Marks the page as done before sending, so returning to it re-enables Next; the event carries
     * a fresh form snapshot.
     */
    @OnClick(R.id.nextButton)
    fun onNext() {
        RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = true
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()))
    }

    /**
     * Lets the pager trigger the same path as a Next click.
     */
    override fun nextPageAction() {
        onNext()
    }

    /**
     * Shows errors returned for this page: each non-empty message flags its field and disables
     * Next, e.g. only errorLastName set flags just the last name. A null error enables Next.
     */
    override fun pageValidate(error: RegistrationError?) {
        error?.let {
            var isValid = true

            if (!TextUtils.isEmpty(it.errorFirstName)) {
                TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(firstNameEt, firstNameLyt, it.errorFirstName)
                isValid = false
            }

            if (!TextUtils.isEmpty(it.errorLastName)) {
                TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(lastNameEt, lastNameLyt, it.errorLastName)
                isValid = false
            }

            setNextButton(view!!.findViewById<AppCompatButton>(AppR.id.nextButton), !isValid, PAGE_INDEX)
        } ?: setNextButton(view!!.findViewById<AppCompatButton>(AppR.id.nextButton), false, PAGE_INDEX)
    }

    /**
     * The one-argument overload does no checking; all validation runs in the two-argument version
     * above.
     */
    override fun checkEditText(editText: TextView): String? {
        return null
    }

    override fun getLayout(): Int = R.layout.fragment_step_name

    /**
     * This page always hides the title bar.
     */
    override fun shouldHideTitleBar(): Boolean {
        return true
    }
}

/*
 * Registration page that collects a password, turns its next button on once the trimmed text is
 * longer than five characters, and sends the entered data forward on the event bus. onCreate
 * injects the dependencies and registers the view model. onViewCreated then wires the click
 * handler, observes loginResultLiveData, fills in any password passed in the arguments and starts
 * watching the field. Each two-argument checkEditText call writes the current form into the
 * NewUser cache before it decides the button state. When the page becomes visible,
 * setUserVisibleHint restarts the watching and works out the button state again.
 */
package com.velmeren.shared.app.ui.registration.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.NewUser
import com.velmeren.shared.app.model.registration.RegistrationError
import com.velmeren.shared.app.ui.registration.RegistrationViewModel
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment
import com.common.android.utils.extensions.DeviceExtensions
import com.google.android.material.textfield.TextInputLayout
import com.thecircle.R
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.ui.NewTextInputLayout
import de.belrozo.app.R as AppR
import javax.inject.Inject

class StepPasswordFragment : BaseStepFragment() {

    companion object {
        /**
         * Argument key; its value, if present, fills the password field in onViewCreated.
         */
        const val PASSWORD = "PASSWORD"
        @JvmField
        var PAGE_INDEX = 0
        val TAG = StepPasswordFragment::class.java.simpleName
    }

    @Inject
    internal lateinit var regViewModel: RegistrationViewModel

    @Inject
    internal lateinit var localUser: ILocalUser

    @Inject
    internal lateinit var eventBus: RxBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setBaseViewModel, because reading the lateinit regViewModel
        // earlier throws UninitializedPropertyAccessException.
        getComponent(ApplicationComponent::class.java).inject(this)
        setBaseViewModel(regViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onNextClick()
        subscribeToLveData()
        // The field is filled before the validity check below, so a passed-in password of six or
        // more trimmed characters turns next on right away.
        arguments?.getString(PASSWORD)?.let { password ->
            requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField)
                    ?.setText(password)
        }
        startCheckEditText(
                listOf<EditText>(
                        requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField))
                , listOf(requireView().findViewById<NewTextInputLayout>(AppR.id.stepPasswordLyt)))
        // Next starts enabled only when the field holds six or more characters after trimming.
        setNextButtonEnabled(hasValidPassword())
    }

    /**
     * Called on every check and on continue; the password is stored trimmed, for example "  secret
     * " becomes "secret".
     */
    private fun createNewUserByRegisterForm(): NewUser.AccountDetails {
        val newUser = NewUser.AccountDetails()
        newUser.stepNo = PAGE_INDEX
        newUser.passWord = requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField)
                ?.text.toString().trim()
        return newUser
    }

    private fun setNextButtonEnabled(enable: Boolean) {
        if (enable) {
            nextON(requireView().findViewById(AppR.id.nextButton))
        } else {
            nextOFF(requireView().findViewById(AppR.id.nextButton))
        }
    }

    /**
     * A length greater than 5 means at least six characters: "abc12 " trims to 5 and fails. A
     * missing field counts as 0.
     */
    private fun hasValidPassword(): Boolean =
            (requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField)
                    ?.text?.toString()?.trim()?.length ?: 0) > 5

    override fun checkEditText(editText: TextView?, layout: TextInputLayout?): String? {
        // Pages that are not visible return early, so they neither write the cache nor touch the
        // button.
        if (!isVisible) return null

        // The cache is written before validation, so even an empty password is stored.
        NewUser.updateNewUserCache(createNewUserByRegisterForm())
        if (editText?.text?.toString()?.trim().toString().isEmpty()) {
            // With no hint on the layout this yields null and leaves the button as it was;
            // otherwise it returns the localized empty-field message with the hint filled in.
            return layout?.hint?.toString()?.let {
                nextOFF(requireView().findViewById(AppR.id.nextButton))
                String.format(
                        Extensions.localization(
                                this,
                                R.string.error_registration_field_empty
                        ),
                        it
                )
            }
        } else if (editText?.text?.toString()?.trim().toString().length > 5) {
            nextON(requireView().findViewById(AppR.id.nextButton))
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        DeviceExtensions.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopCheckEditText(
                listOf<EditText>(
                        requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField))
        )
    }

    override fun localize() {
        title.setText(Extensions.localization(this, R.string.registrer_password_title))
        description?.setText(
                Extensions.localization(
                        this,
                        R.string.registration_password_description
                )
        )
        requireView().findViewById<Button>(AppR.id.nextButton)
                .setText(Extensions.localization(this, R.string.registration_next_button_title))
    }

    override fun setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.font)
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.font)
        ViewExtensions.setFont(requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField),
                FontType.REGULAR_AUTO.font)
        ViewExtensions.setFont(requireView().findViewById<NewTextInputLayout>(AppR.id.stepPasswordLyt),
                FontType.REGULAR_AUTO_SPECIAL.font)
        ViewExtensions.setFont(requireView().findViewById<AppCompatButton>(AppR.id.nextButton),
                FontType.BOLD_AUTO_SPECIAL.font)
    }

    override fun getTitle(): String = Extensions.localization(this, R.string.registration_credentials_title2)

    private fun subscribeToLveData() {
        // Tied to viewLifecycleOwner, so the observer goes away together with the view.
        regViewModel.loginResultLiveData.observe(viewLifecycleOwner, object : Observer<State<VelmerenModel>> {
            override fun onChanged(state: State<VelmerenModel>?) {
                state?.let {
                    when (it) {
                        is Loading -> showProgressBar()
                        is Success -> {
                            showProgressBar(false)
                        }
                        is ErrorState -> {
                            showProgressBar(false)
                            Extensions.toCrashlyticsAndLogout(it.throwable)
                            continueRegistration()
                        }
                    }
                }
                // This runs for every emission except Loading, so next stays off while loading.
                if (state !is Loading) setNextButtonEnabled(true)
            }
        })
    }

    /**
     * Called with no argument, it shows the bar.
     */
    private fun showProgressBar(show: Boolean = true) {
        requireView().findViewById<ProgressBar>(AppR.id.progressBar).visibility =
                if (show) View.VISIBLE else View.GONE
    }

    /**
     * Moving to this page puts focus on the password field.
     */
    override fun nextPageAction() {
        setFocusOn(requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Guards against visibility changes that arrive before the view exists; in that case
        // nothing happens.
        if (view?.findViewById<AppCompatEditText>(AppR.id.stepPasswordField) != null) {
            if (isVisibleToUser) {
                // Stopping before starting keeps the field from being watched twice when the page
                // becomes visible again.
                stopCheckEditText(
                    listOf<EditText>(
                        requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField)
                    )
                )
                startCheckEditText(
                    listOf<EditText>(
                        requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField)
                    ), listOf(requireView()
                        .findViewById<NewTextInputLayout>(AppR.id.stepPasswordLyt))
                )
                setFocusOn(requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField))

                // Turns next on when the shared flag for this page index is set.
                if (RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX]) nextON(requireView().findViewById(AppR.id.nextButton))

                // setNextButton is told whether the field is empty; the hasValidPassword call
                // after it sets the final state.
                setNextButton(
                    requireView().findViewById<AppCompatButton>(AppR.id.nextButton),
                    TextUtils.isEmpty(
                            requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField)
                                ?.text
                    ),
                    PAGE_INDEX
                )
                // Called after setNextButton, so next ends up enabled only for a valid password.
                setNextButtonEnabled(hasValidPassword())
            }
        }
    }

    private fun onNextClick() {
        requireView().findViewById<AppCompatButton>(AppR.id.nextButton)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Next is turned off first to block repeat taps; it comes back on with a
                        // non-Loading emission in subscribeToLveData or when the page is shown
                        // again.
                        setNextButtonEnabled(false)
                        continueRegistration()
                    }
                })
    }

    private fun continueRegistration() {
        // mEventBus, not the injected eventBus, carries NEXT_CLICKED with the trimmed password and
        // the current PAGE_INDEX.
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()))
    }

    /**
     * Unlike createNewUserByRegisterForm, this returns the raw text untrimmed, so "  abc " comes
     * back unchanged.
     */
    fun getEnteredPassword(): String {
        requireView().findViewById<AppCompatEditText>(AppR.id.stepPasswordField).run {
            return this.text.toString()
        }
    }

    /**
     * The single-argument overload always returns null; the checks live in the two-argument
     * version.
     */
    override fun checkEditText(editText: TextView): String? { return null }

    /**
     * Registration errors passed to this page are ignored.
     */
    override fun pageValidate(registrationError: RegistrationError) {}

    /**
     * Returning true asks for the title bar to be hidden on this page.
     */
    override fun shouldHideTitleBar(): Boolean = true

    /**
     * Layout resource inflated for this page.
     */
    override fun getLayout(): Int = R.layout.fragment_step_password
}

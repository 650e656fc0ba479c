/*
 * Runs a screen for entering or changing a direct-debit bank account, with IBAN, BIC and, when
 * needed, the owner's name and address. On creation it asks the view model whether the user's
 * address is empty. It then reacts to view-model LiveData streams for payment methods, saving, the
 * address check and profile updates by filling fields, showing dialogs or logging out. Two
 * presenter lists collect name and address maps through item clicks, and
 * checkFieldsToEnableSaveButton re-derives the save button's state whenever a checkbox, the IBAN
 * text or a list changes. forceToShowAddress decides whether the button saves personal data or the
 * bank account.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.changeListener
import com.velmeren.shared.app.base.hereIsEmptyElement
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.network.exceptions.GenericException
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces
import com.velmeren.shared.app.ui.drawer.Toolbar
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfilePresenter
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserAddressRecyclerViewPresenter
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserNameRecyclerViewPresenter
import com.common.android.utils.extensions.DeviceExtensions
import com.thecircle.R
import common.android.utils.ui.DialogFactory
import de.belrozo.app.databinding.FragmentPaymentBankAccountBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class PaymentBankDetailsFragment : BaseFragment(), RightToolbarHelperInterfaces.RightTextBtn {

    /**
     * Holds a value only between onViewCreated and onDestroyView; binding throws outside that
     * window, so callbacks that outlive the view must not touch it.
     */
    private var _binding: FragmentPaymentBankAccountBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Feeds paymentBankMyExtraDetailsList, the name and address lists shown when
     * forceToShowAddress is set; its clicks fill noAddressParams.
     */
    private val adapterNoAddress = PresenterAdapter<Any>()
    /**
     * Feeds paymentBankNotMyAccountList, the owner name and address lists for a third-party
     * account; its clicks fill namePageData and addressPageData.
     */
    private val adapterNotMyAccount = PresenterAdapter<Any>()

    /**
     * Resolved on first access, so the activity lookup waits until handlePaymentMethodsResponse
     * needs the toolbar; it stays null when the activity is not a GeneralBaseActivity.
     */
    private val toolbar: Lazy<Toolbar?> = lazy { (lifecycleActivity as? GeneralBaseActivity)?.getToolbar() }

    /**
     * Last map from the name presenter in the not-my-account list, read with the keys FIRST_NAME
     * and SURNAME when saving.
     */
    private var namePageData: Map<String, String> = mutableMapOf()
    /**
     * Last map from the address presenter in the not-my-account list, read with STREET, NUMBER,
     * INDEX, CITY and COUNTRY.
     */
    private var addressPageData: Map<String, String> = mutableMapOf()

    /**
     * First is the name map and second the address map from the extra-details list; both start
     * null until the matching presenter reports a click.
     */
    private var noAddressParams: Pair<Map<String, String>?, Map<String, String>?> = Pair(null, null)

    @Inject
    internal lateinit var userProfilePresenter: UserProfilePresenter

    @Inject
    internal lateinit var paymentViewModel: PaymentBankAccountViewModel
    /**
     * True while the user must also supply their own address; it switches the save button between
     * collectPersonalDataToSave and collectBankAccountDataToSave.
     */
    private var forceToShowAddress = false
    /**
     * Kept so onStop can end the IBAN text subscription that onStart opens.
     */
    private var inputListenerDisposable: Disposable? = null

    companion object {
        /**
         * Request keys for the save calls; the page maps use different keys, such as SURNAME and
         * INDEX, which the collect methods translate.
         */
        const val CITY = "accountOwnerCity"
        const val COUNTRY = "accountOwnerCountry"
        const val STREET = "accountOwnerStreet"
        const val NUMBER = "accountOwnerStreetNr"
        const val FIRST_NAME = "accountOwnerFirstName"
        const val LAST_NAME = "accountOwnerLastName"
        const val BIC = "accountBic"
        const val IBAN = "accountIban"
        const val ZIP = "accountOwnerZipCode"

        fun instance(): PaymentBankDetailsFragment {
            return PaymentBankDetailsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java).inject(this)
        baseViewModel = paymentViewModel
        // The result is delivered through addressEmptyLiveData, which is observed from onViewCreated.
        paymentViewModel.checkAddressEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super, so nothing run from super onward meets a null _binding.
        _binding = FragmentPaymentBankAccountBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        subscribeLiveData()
    }

    override fun onStart() {
        super.onStart()
        makeTransitionAnimation(binding.paymentBankRoot)
        setClickListeners()
        // Subscribed on every start and disposed on every stop, so returning to the screen never
        // stacks a second IBAN listener.
        inputListenerDisposable = setInputListeners()
    }

    override fun onStop() {
        inputListenerDisposable?.dispose()
        inputListenerDisposable = null
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // These disposables belong to the presenter classes, not to this fragment, so they are
        // cleared here when the fragment is destroyed.
        UserNameRecyclerViewPresenter.compositeDisposable.clear()
        UserAddressRecyclerViewPresenter.disposable.dispose()
    }

    override fun getLayout(): Int = R.layout.fragment_payment_bank_account

    /**
     * Both IBAN and BIC inputs style their layout and inner field separately.
     */
    override fun setFonts() = binding.run {
        paymentBankTitle.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
        paymentBankMyAccount.setFont(FontType.MEDIUM_AUTO.font)
        paymentBankNotMyAccount.setFont(FontType.MEDIUM_AUTO.font)
        paymentBankButton.setFont(FontType.BOLD_AUTO_SPECIAL.font)

        paymentBankIban.run {
            setFontsInputLayout()
            setFontsInputField()
        }
        paymentBankBic.run {
            setFontsInputLayout()
            setFontsInputField()
        }
    }

    override fun localize() = binding.run {
        paymentBankTitle.text = localization(R.string.change_payment_debit_sub_title)
        paymentBankIban.setHint(localization(R.string.user_profile_bank_iban))
        paymentBankBic.setHint(localization(R.string.user_profile_bank_bic))
        paymentBankMyAccount.text = localization(R.string.add_payment_debit_owner_selection_user_owner_yes)
        paymentBankNotMyAccount.text = localization(R.string.add_payment_debit_owner_selection_debit_owner_no)
        paymentBankButton.text = localization(R.string.optional_payment_button_cta)
    }

    override fun getTitle(): String = localization(R.string.screen_title_select_active_payment)

    /**
     * Wires all five streams to viewLifecycleOwner, so observers detach with the view and are
     * re-added with a new one.
     */
    private fun subscribeLiveData() = binding.run {
        paymentViewModel.fetchPaymentMethodsLiveData.observe(viewLifecycleOwner, {
            progress.progressBar.isVisible = it is Loading
            when (it) {
                is Loading -> {
                    // DO NOTHING
                }
                is Success -> {
                    handlePaymentMethodsResponse(it.data)
                }
                is ErrorState -> {
                    toCrashlyticsAndLogout(it.throwable)
                }
            }
        })
        paymentViewModel.changePaymentMethodLiveData.observe(
            viewLifecycleOwner
        ) {
            progress.progressBar.isVisible = it is Loading
            when (it) {
                is Loading -> {
                    // DO NOTHING
                }
                is Success -> {
                    DialogFactory.createSuccessDialogWithCallback(
                            localization(R.string.change_payment_dialog_success),
                            activity = lifecycleActivity as GeneralBaseActivity
                    ) { onBackPressed() }.show()
                }
                is ErrorState -> {
                    toCrashlyticsAndLogout(it.throwable)
                }
            }
        }
        paymentViewModel.saveBankCredentialsLiveData.observe(
            viewLifecycleOwner
        ) {
            // For saves, disableFunctionality toggles the progress bar, the button and the field
            // blocker together instead of just the progress bar.
            disableFunctionality(it is Loading)
            when (it) {
                is Loading -> {
                    // DO NOTHING
                }
                is Success -> {
                    DialogFactory.createSuccessDialogWithCallback(
                            localization(R.string.change_payment_dialog_success),
                            activity = lifecycleActivity as GeneralBaseActivity
                    ) { onBackPressed() }.show()
                }
                is ErrorState -> {
                    // Returns early when the fragment is detached, because the dialogs below need
                    // it attached.
                    if (!isAdded) return@observe
                    // Only errorNo 1014 from a GenericException gets the localized change-payment
                    // error text without logging out; every other failure goes to
                    // toCrashlyticsAndLogout followed by a generic error dialog.
                    if ((it.throwable as? GenericException)?.error?.errorNo == 1014) {
                        DialogFactory.createErrorDialog(localization(R.string.change_payment_dialog_error)).show()
                    } else {
                        toCrashlyticsAndLogout(it.throwable)
                        DialogFactory.createErrorDialog().show()
                    }
                }
            }
        }

        paymentViewModel.addressEmptyLiveData.observe(viewLifecycleOwner) {
            progress.progressBar.isVisible = it is Loading
            when (it) {
                is Loading -> {
                    // DO NOTHING
                }
                is Success -> handleCheckAddressEmpty(it.data)
                is ErrorState -> toCrashlyticsAndLogout(it.throwable)
            }
        }

        // On success the address flag is reset, the bank account save follows at once, and the
        // extra-details list is then hidden with handleCheckAddressEmpty(false). On failure the
        // flag is set to true, so the next button press tries the personal-data save again.
        paymentViewModel.updateUserProfileLiveData.observe(viewLifecycleOwner) {
            progress.progressBar.isVisible = it is Loading
            when (it) {
                is Loading -> {
                    // DO NOTHING
                }
                is Success -> {
                    forceToShowAddress = false
                    handleCheckAddressEmpty(it.data)
                    collectBankAccountDataToSave()
                    handleCheckAddressEmpty(false)
                }
                is ErrorState -> {
                    forceToShowAddress = true
                    toCrashlyticsAndLogout(it.throwable)
                    DialogFactory.createErrorDialog(it.throwable.message ?: localization(R.string.error_general)).show()
                }
            }
        }
    }

    /**
     * Storing the flag before showMyAccountMyExtraDetails matters, because that call re-runs
     * checkFieldsToEnableSaveButton, which reads forceToShowAddress.
     */
    private fun handleCheckAddressEmpty(showAddress: Boolean) {
        forceToShowAddress = showAddress
        showMyAccountMyExtraDetails(showAddress)
    }

    private fun disableFunctionality(loading: Boolean = true) = binding.run {
        progress.progressBar.isVisible = loading
        paymentBankButton.isEnabled = loading.not()
        // The blocker view covers the input fields while a save is in progress.
        paymentBankBlockerForFields.isVisible = loading
    }

    /**
     * Starts from a default and then lets the last matching case overwrite it. For example, with
     * my account checked, no address forced and an IBAN of "AB12", the default is false || false
     * || true = true, and no case applies. With not-my-account checked and no address forced, the
     * button needs the IBAN plus name and address maps that pass hereIsEmptyElement. When the
     * address is forced, the two noAddressParams maps must pass too, and for not-my-account also
     * the two non-empty page maps.
     */
    private fun checkFieldsToEnableSaveButton() = binding.run {
        var buttonEnabled = paymentBankMyAccount.isChecked.not() || forceToShowAddress || paymentBankIban.getText().isNotEmpty()
        if (paymentBankMyAccount.isChecked && forceToShowAddress) {
            buttonEnabled = paymentBankIban.getText().isNotEmpty() && noAddressParams.first.hereIsEmptyElement().not() && noAddressParams.second.hereIsEmptyElement().not()
        }
        if (paymentBankNotMyAccount.isChecked && forceToShowAddress.not()) {
            buttonEnabled =
                    paymentBankIban.getText().isNotEmpty() && namePageData.hereIsEmptyElement().not() && addressPageData.hereIsEmptyElement().not()
        }
        if (paymentBankNotMyAccount.isChecked && forceToShowAddress) {
            buttonEnabled = paymentBankIban.getText().isNotEmpty() &&
                    noAddressParams.first.hereIsEmptyElement().not() &&
                    noAddressParams.second.hereIsEmptyElement().not() &&
                    namePageData.isNotEmpty() &&
                    namePageData.hereIsEmptyElement().not() &&
                    addressPageData.isNotEmpty() &&
                    addressPageData.hereIsEmptyElement().not()
        }
        paymentBankButton.isEnabled = buttonEnabled
    }

    /**
     * Puts existing IBAN and BIC into the fields and refills both adapters from the same prepared
     * name and address parameters. It then picks the checkbox from directDebit: the exact string
     * "yes" checks my account, and any other value or null checks not-my-account.
     */
    private fun handlePaymentMethodsResponse(data: PaymentInformation) = binding.run {
        paymentBankTitle.text = if (data.bankInformation?.iban != null) localization(R.string.change_payment_debit_sub_title)
        else localization(R.string.change_payment_debit_sub_title)
        data.bankInformation?.let {
            it.iban?.let { iban -> paymentBankIban.setText(iban) }
            it.bic?.let { bic -> paymentBankBic.setText(bic) }
        }
        paymentBankNotMyAccountList.run {
            adapterNotMyAccount.run {
                // Clearing first keeps a repeated response from appending duplicate presenters.
                clear()
                add(paymentViewModel.prepareNamesParams(data.bankInformation), UserNameRecyclerViewPresenter::class.java)
                add(paymentViewModel.prepareAddressParams(data.bankInformation), UserAddressRecyclerViewPresenter::class.java)
            }
            adapter = adapterNotMyAccount
        }
        paymentBankMyExtraDetailsList.run {
            adapterNoAddress.run {
                clear()
                add(paymentViewModel.prepareNamesParams(data.bankInformation), UserNameRecyclerViewPresenter::class.java)
                add(paymentViewModel.prepareAddressParams(data.bankInformation), UserAddressRecyclerViewPresenter::class.java)
            }
            adapter = adapterNoAddress
        }
        if (data.memberPaymentMethodInformation?.directDebit == "yes") paymentBankMyAccount.isChecked = true
        else paymentBankNotMyAccount.isChecked = true
        data.bankInformation?.let {
            paymentBankButton.text = localization(R.string.optional_payment_button_cta)
        } ?: run {
            paymentBankButton.text = localization(R.string.optional_payment_button_cta)
        }
        // Hides the toolbar's right text button; nothing happens when the toolbar could not be
        // resolved.
        toolbar.value?.showRightTextIcon(false)
    }

    private fun showNotMyAccountCredentials(show: Boolean) = binding.run {
        // Animates the list's visibility change within paymentBankRoot.
        TransitionManager.beginDelayedTransition(paymentBankRoot)
        paymentBankNotMyAccountList.isVisible = show
        checkFieldsToEnableSaveButton()
    }

    private fun showMyAccountMyExtraDetails(show: Boolean) = binding.run {
        TransitionManager.beginDelayedTransition(paymentBankRoot)
        paymentBankMyExtraDetailsList.isVisible = show
        checkFieldsToEnableSaveButton()
    }

    /**
     * Re-evaluates the save button on each IBAN text change; the returned Disposable must be
     * disposed to stop it.
     */
    private fun setInputListeners(): Disposable = binding.paymentBankIban.editText.changeListener().subscribe { checkFieldsToEnableSaveButton() }

    private fun setClickListeners() = binding.run {
        // Checking either box reapplies the forced-address visibility, and a checked box also
        // shows or hides the third-party list. Unchecking does not hide that list by itself; the
        // other box's handler does when it becomes checked.
        paymentBankMyAccount.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showNotMyAccountCredentials(false)
            showMyAccountMyExtraDetails(forceToShowAddress)
        }
        paymentBankNotMyAccount.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showNotMyAccountCredentials(true)
            showMyAccountMyExtraDetails(forceToShowAddress)
        }
        paymentBankButton.setOnClickListener {
            DeviceExtensions.hideKeyboard()
            // A forced address means the user's own profile data is saved first. The bank account
            // save follows from the updateUserProfileLiveData success branch.
            if (forceToShowAddress) collectPersonalDataToSave()
            else collectBankAccountDataToSave()
        }

        adapterNoAddress.setOnItemClickListener(createNoAddressOnItemClickListener())
        adapterNotMyAccount.setOnItemClickListener(createOnItemClickListener())
    }

    private fun createOnItemClickListener(): OnItemClickListener<Any> = object : OnItemClickListener<Any> {
        override fun onItemClick(item: Any, view: View, position: Int) {
            // Items that are not maps are ignored, but the button is still re-checked.
            val returnedMap: Map<String, String>? = item as? Map<String, String>
            returnedMap?.let {
                // The name page delivers two entries, the address page more
                if (it.size == 2) {
                    namePageData = it
                } else {
                    addressPageData = it
                }
            }
            checkFieldsToEnableSaveButton()
        }
    }

    private fun createNoAddressOnItemClickListener(): OnItemClickListener<Any> = object : OnItemClickListener<Any> {
        override fun onItemClick(item: Any, view: View, position: Int) {
            val returnedMap: Map<String, String>? = item as? Map<String, String>
            returnedMap?.let {
                // Uses the same two-entry rule as the other listener, but stores the map into
                // noAddressParams, keeping the other half of the pair.
                if (it.size == 2) {
                    noAddressParams = noAddressParams.copy(first = it)
                } else {
                    noAddressParams = noAddressParams.copy(second = it)
                }
            }
            checkFieldsToEnableSaveButton()
        }
    }

    internal fun collectBankAccountDataToSave() = binding.run {
        val params: MutableMap<String, String> = mutableMapOf()
        val notMyAccountWasChosen = paymentBankMyAccount.isChecked.not()
        // Removes every whitespace run, so " AB 12 34 " becomes "AB1234". The BIC below is sent as
        // typed.
        paymentBankIban.getText().trim { it <= ' ' }.replace("\\s+".toRegex(), "").let {
            params[IBAN] = it
        }
        paymentBankBic.getText().let {
            params[BIC] = it
        }
        // Each value falls back from the entered page map to the address stored on the view
        // model's bank payment, and then to "".
        params[FIRST_NAME] = namePageData["FIRST_NAME"] ?: paymentViewModel.getBankPayment()?.address?.firstName ?: ""
        params[LAST_NAME] = namePageData["SURNAME"] ?: paymentViewModel.getBankPayment()?.address?.lastName ?: ""
        // Owner address fields are sent only for a third-party account; for the user's own account
        // only the IBAN, BIC and names go out.
        if (notMyAccountWasChosen) {
            params[STREET] = addressPageData["STREET"] ?: paymentViewModel.getBankPayment()?.address?.street ?: ""
            params[NUMBER] = addressPageData["NUMBER"] ?: paymentViewModel.getBankPayment()?.address?.houseNumber ?: ""
            params[ZIP] = addressPageData["INDEX"] ?: paymentViewModel.getBankPayment()?.address?.zipCode ?: ""
            params[CITY] = addressPageData["CITY"] ?: paymentViewModel.getBankPayment()?.address?.city ?: ""
            params[COUNTRY] = addressPageData["COUNTRY"] ?: paymentViewModel.getBankPayment()?.address?.country ?: ""
        }
        // The flag passed is true when the user's own account was chosen.
        paymentViewModel.saveBankCredentials(params, notMyAccountWasChosen.not())
    }

    private fun collectPersonalDataToSave() {
        binding.run {
            val params: MutableMap<String, String> = mutableMapOf()

            // Merges the name map and the address map into one lookup, where address entries win
            // on equal keys. Each page key is then copied to its request key, for example SURNAME
            // to accountOwnerLastName and INDEX to accountOwnerZipCode.
            noAddressParams.first!!.toMutableMap().apply {
                putAll(noAddressParams.second!!.toMutableMap())
            }.let { returnedMap ->
                params[FIRST_NAME] = returnedMap["FIRST_NAME"]!!
                params[LAST_NAME] = returnedMap["SURNAME"]!!
                params[STREET] = returnedMap["STREET"]!!
                params[NUMBER] = returnedMap["NUMBER"]!!
                params[ZIP] = returnedMap["INDEX"]!!
                params[CITY] = returnedMap["CITY"]!!
                params[COUNTRY] = returnedMap["COUNTRY"]!!
            }

            paymentViewModel.savePersonalData(params)
        }
    }

    /**
     * Returns the view model's Observable without subscribing; the removal runs only when
     * something subscribes to it.
     */
    fun removeToolbarClicked(): Observable<Boolean> = paymentViewModel.removeBankAccount()
}

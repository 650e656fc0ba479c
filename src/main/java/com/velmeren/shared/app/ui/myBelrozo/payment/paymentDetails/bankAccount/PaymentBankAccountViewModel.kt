/*
 * Drives a bank-account (SEPA) payment screen. It sets the bank account as the active payment
 * method, saves account and owner details, checks the stored address and updates the user profile.
 * Each asynchronous call posts Loading, then Success or ErrorState, to its own event stream, and
 * its subscription goes into the inherited compositeDisposable. Read-only helpers take the bank
 * data from the last successful fetchPaymentMethodsLiveData value, which the parent fills. They
 * also build ordered key maps that prefill the name and address forms.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount

import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.Address
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.payment.newPaymentModels.bank.UpsertBankInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.ActivePaymentType
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.BankInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentViewModel
import com.thecircle.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap

/**
 * Adds userUseCase for profile reads and writes; paymentUseCase, contextProvider and the
 * payment-method streams come from PaymentViewModel.
 */
class PaymentBankAccountViewModel(contextProvider: IContextProvider, paymentUseCase: PaymentUseCase,
                                  localUser: ILocalUser, component: ApplicationComponent,
                                  private val userUseCase: UserUseCase) : PaymentViewModel(contextProvider, paymentUseCase, component) {


    /**
     * Each stream below is a single-shot event that carries Loading, then Success or ErrorState,
     * for one operation.
     */
    internal val saveBankCredentialsLiveData: SingleLiveEvent<State<UpsertBankInformation>> = SingleLiveEvent()
    internal val addressEmptyLiveData: SingleLiveEvent<State<Boolean>> = SingleLiveEvent()
    internal val updateUserProfileLiveData: SingleLiveEvent<State<Boolean>> = SingleLiveEvent()


    init {
        // Stores the constructor argument in the inherited localUser property, which the profile
        // fallbacks below read.
        this.localUser = localUser
    }

    /**
     * Reports on the inherited changePaymentMethodLiveData, not on a stream of this class. It
     * returns CompositeDisposable.add's result, which is false (and disposes the subscription)
     * once the composite has been disposed.
     */
    internal fun setBankAccountAsPaymentMethod(): Boolean {
        val disposable = paymentUseCase.setBankAccountAsActivePaymentMethod()
                .doOnSubscribe {
                    changePaymentMethodLiveData.postValue(Loading())
                }
                .subscribe({ response ->
                    changePaymentMethodLiveData.postValue(Success(response))
                }, { e ->
                    changePaymentMethodLiveData.postValue(ErrorState(e))
                })
        return compositeDisposable.add(disposable)
    }

    // Owner fields left empty in the form fall back to the stored user profile.
    internal fun saveBankCredentials(credentials: Map<String, String>, isBankAccountOwner: Boolean) {
        // Loading is posted before the request is built, so the screen shows progress even while
        // the profile is still being read.
        saveBankCredentialsLiveData.postValue(Loading())
        val user = localUser.getUserProfile2()

        if (isBankAccountOwner) {
            // The owner path sends only IBAN, BIC and names. A missing IBAN or BIC key becomes "".
            // Example: accountOwnerFirstName "" with a profile firstName "Ana" sends "Ana"; with
            // no profile it sends "".
            val disposable = paymentUseCase.saveBankCredentialsOwner(
                    credentials["accountIban"]
                            ?: "",
                    credentials["accountBic"]
                            ?: "",
                    credentials["accountOwnerFirstName"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.firstName ?: "",
                    credentials["accountOwnerLastName"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.lastName ?: "")
                    .subscribe({ response ->
                        saveBankCredentialsLiveData.postValue(Success(response))
                    }, { throwable ->
                        saveBankCredentialsLiveData.postValue(ErrorState(throwable))
                    })
            disposable?.let { compositeDisposable.add(it) }
        } else {
            // The non-owner path also sends street, number, zip, city and country. Each field
            // falls back per key to the profile address, then to "". A value that is filled in is
            // never replaced by profile data.
            val observable = paymentUseCase.saveBankCredentialsNotOwner(
                    credentials["accountIban"]
                            ?: "",
                    credentials["accountBic"]
                            ?: "",
                    credentials["accountOwnerFirstName"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.firstName ?: "",
                    credentials["accountOwnerLastName"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.lastName ?: "",
                    credentials["accountOwnerStreet"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.addressData?.street ?: "",
                    credentials["accountOwnerStreetNr"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.addressData?.houseNumber ?: "",
                    credentials["accountOwnerZipCode"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.addressData?.zipCode ?: "",
                    credentials["accountOwnerCity"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.addressData?.city ?: "",
                    credentials["accountOwnerCountry"].takeIf { !it.isNullOrEmpty() }
                            ?: user?.addressData?.country ?: ""
            )
            val disposable = observable?.subscribe({
                saveBankCredentialsLiveData.postValue(Success(it))
            }, {
                saveBankCredentialsLiveData.postValue(ErrorState(it))
            })
            // If the use case returned no observable, the method returns here without subscribing,
            // so no Success or ErrorState follows the Loading posted above.
            compositeDisposable.add(disposable ?: return)
        }
    }

    /**
     * Value keys are added only when the bank address has them; hint keys and GENDER_HIDE are
     * always present. Example: null bankData yields just GENDER_HIDE, FIRST_NAME_HINT and
     * SURNAME_HINT. LinkedHashMap keeps this insertion order.
     */
    internal fun prepareNamesParams(bankData: BankInformation?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["GENDER_HIDE"] = "true"
        bankData?.address?.firstName?.let { params["FIRST_NAME"] = it}
        params["FIRST_NAME_HINT"] =  contextProvider.localizeStr(R.string.user_profile_address_firstname)
        bankData?.address?.lastName?.let{ params["SURNAME"] = it}
        params["SURNAME_HINT"] =  contextProvider.localizeStr(R.string.user_profile_address_lastname)
        return params
    }

    /**
     * The zip code goes under "INDEX". Country is the only field flagged as clickable. Hints are
     * localized on every call.
     */
    internal fun prepareAddressParams(bankData: BankInformation?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        bankData?.address?.country?.let{ params["COUNTRY"] = it}
        params["COUNTRY_HINT"] =  contextProvider.localizeStr(R.string.user_profile_address_country)
        params["COUNTRY_ALLOW_CLICK"] = "true"

        bankData?.address?.street?.let{ params["STREET"] = it}
        params["STREET_HINT"] =  contextProvider.localizeStr(R.string.user_profile_address_street)

        bankData?.address?.houseNumber?.let{ params["NUMBER"] = it}
        params["NUMBER_HINT"] =  contextProvider.localizeStr(R.string.user_profile_address_house_number)

        bankData?.address?.zipCode?.let{ params["INDEX"] = it}
        params["INDEX_HINT"] =  contextProvider.localizeStr(R.string.user_profile_address_zip)

        bankData?.address?.city?.let{ params["CITY"] = it}
        params["CITY_HINT"] =  contextProvider.localizeStr(R.string.user_profile_address_city)
        return params
    }

    /**
     * Returns null unless the last fetch state is Success. A successful payload must be a
     * PaymentInformation, or the cast throws.
     */
    internal fun getBankPayment(): BankInformation? {
        return (fetchPaymentMethodsLiveData.value as? Success<*>)?.data?.let {
            (it as PaymentInformation).bankInformation
        }
    }

    internal fun getBankCredentials(): String? = getBankPayment()?.let {
        it.iban
     }

    /**
     * A non-Success state yields null, which never equals SEPA, so the result is false while
     * loading or after an error.
     */
    internal fun isBankActive(): Boolean = (fetchPaymentMethodsLiveData.value as? Success<*>)?.data?.let {
        (it as PaymentInformation).activePaymentType
    } == ActivePaymentType.SEPA

    /**
     * Works on any passed BankInformation rather than the cached one, and returns the IBAN
     * unchanged.
     */
    fun prepareTextOfBankCredentials(bankAccountData: BankInformation?): String? = bankAccountData?.let {
        it.iban
    }

    /**
     * Nothing is subscribed here: the caller subscribes and owns the disposal.
     */
    fun removeBankAccount(): Observable<Boolean> = paymentUseCase.removeBankAccount()

    /**
     * The address counts as empty only when street is null or empty; number, zip, city and country
     * are not checked. The return value is CompositeDisposable.add's result.
     */
    internal fun checkAddressEmpty(): Boolean {
        val disposable = userUseCase.loadProfile()
                .doOnSubscribe {
                    addressEmptyLiveData.postValue(Loading())
                }
                .map {
                    it.addressData?.street.isNullOrEmpty()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ empty ->
                    addressEmptyLiveData.postValue(Success(empty))
                }, { e ->
                    addressEmptyLiveData.postValue(ErrorState(e))
                })
        return compositeDisposable.add(disposable)
    }

    fun savePersonalData(map: Map<String, String>) {
        // With no stored profile, a fresh UserProfile is filled instead.
        val currentUser = localUser.getUserProfile2() ?: UserProfile()

        with(currentUser) {
            // Map values overwrite the profile directly, so a missing key sets the field to null.
            // This differs from saveBankCredentials, which falls back to the profile.
            firstName = map["accountOwnerFirstName"]
            lastName = map["accountOwnerLastName"]
            addressData =
                    Address(map["accountOwnerStreet"],
                            map["accountOwnerStreetNr"],
                            map["accountOwnerZipCode"],
                            map["accountOwnerCity"],
                            map["accountOwnerCountry"])
        }
        val disposable = userUseCase.updateUserProfile(currentUser)
                .doOnSubscribe {
                    updateUserProfileLiveData.postValue(Loading())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result)
                        // A false result from the use case is reported as an ErrorState carrying a
                        // fixed message, so observers see only Success(true).
                        updateUserProfileLiveData.postValue(Success(result))
                    else
                        updateUserProfileLiveData.postValue(ErrorState(Throwable("Member data is not updated!")))
                }, { e ->
                    updateUserProfileLiveData.postValue(ErrorState(e))
                })
        // The add result is ignored here, unlike in the methods above.
        compositeDisposable.add(disposable)
    }
}

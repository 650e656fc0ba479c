/*
 * Presenter for a user profile screen. It loads the profile through userUseCase on an IO thread
 * and delivers it to the view on the main thread, caching it in userProfile along the way. Payment
 * data and profile updates go through VelmerenApiRepo callbacks instead. The prepare methods turn
 * the cached profile and the local user into string maps of field values and localized hints.
 * setView must run first because it creates both containers; onDestroy drops the view and releases
 * the tracked work.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile

import com.velmeren.shared.RegistrationCountry
import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.presenters.Presenter
import com.thecircle.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import rx.Subscription
import rx.subscriptions.CompositeSubscription

class UserProfilePresenter(
    private val mVelmerenApiRepo: VelmerenApiRepo,
    private val contextProvider: IContextProvider,
    private val localUser: ILocalUser,
    private val userUseCase: UserUseCase
) : Presenter, VelmerenApiRepo.Callback<UserProfile>,
    VelmerenApiRepo.Callback2<Int, PaymentResponse> {
    /**
     * Every callback reaches the view through a safe call, so results that arrive after onDestroy
     * are dropped.
     */
    private var mView: IUserProfileView? = null
    private var mSubscriptions: CompositeSubscription? = null
    private var mDisposables: CompositeDisposable? = null
    /**
     * Only loadProfile sets this. Until a load succeeds, the prepare methods fill value keys with
     * empty strings and leave out the address values.
     */
    var userProfile: UserProfile? = null


    /**
     * Creates new subscription and disposable containers on each call.
     */
    fun setView(view: IUserProfileView?) {
        mView = view
        mSubscriptions = CompositeSubscription()
        mDisposables = CompositeDisposable()
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * An unsubscribed CompositeSubscription unsubscribes anything added to it later. clear()
     * disposes the current disposables but leaves the container usable.
     */
    override fun onDestroy() {
        mView = null
        mSubscriptions?.unsubscribe()
        mDisposables?.clear()
    }

    /**
     * A null profile is ignored, so the view gets neither a success nor a failure call.
     */
    override fun onSuccess(userProfile: UserProfile?) {
        if (userProfile == null) {
            return
        }
        mView?.onProfileLoaded(userProfile)
    }

    override fun onError(networkError: Exception) {
        mView?.onProfileFailedToLoad(networkError)
    }

    /**
     * Returns the Boolean from add, or null when setView has not run. In that case the safe call
     * skips building the chain, so no request is made.
     */
    fun loadProfile() = mDisposables?.add(
        userUseCase.loadProfile()
            .map {
                // Caches the profile on the IO thread before it is handed to the main thread.
                this.userProfile = it
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onProfileLoaded(it) }, { onProfileFailedToLoad(Exception(it)) })
    )

    private fun onProfileLoaded(response: UserProfile) {
        mView?.onProfileLoaded(response)
    }

    private fun onProfileFailedToLoad(error: Exception) {
        mView?.onProfileFailedToLoad(error)
    }

    /**
     * Returns null when the repo gives back no subscription or setView has not run. gaEventName is
     * passed to the repo and comes back in onSuccess.
     */
    fun getPaymentData(gaEventName: Int): Unit?{
        val subscription = this.mVelmerenApiRepo.getPaymentData(gaEventName, this)
        return if (subscription != null) {
            this.mSubscriptions?.add(subscription)
        } else {
            null
        }
    }

   /**
    * Both values must be present. If either is missing, the response is dropped without notifying
    * the view.
    */
   override fun onSuccess(gaEventName: Int?, paymentResponse: PaymentResponse?) {
        if (gaEventName != null) {
            paymentResponse?.let {
                mView?.onPaymentDetailsReceived(gaEventName, it)
            }
        }
    }
    override fun onError(gaEventName: Int?, networkError: Exception) {
        this.mView?.onPaymentDetailsFailedToRecieve(networkError)
    }


    fun prepareNamesParams() : Map<String, String>{
        val namesParams = mutableMapOf<String, String>()
        // The GENDER key is added only when the local user's sex maps to a GenderTypes value,
        // while GENDER_HINT is always added.
        val genderStr = localUser.getUserProfile2()?.getSex()?.let {
            GenderTypes.detectGenderByString(it)
        }
        genderStr?.let {
            namesParams["GENDER"] = contextProvider.localizeStr(genderStr.genderTextResource)
        }
        namesParams["GENDER_HINT"] = contextProvider.localizeStr(R.string.register_title_placeholder)
        namesParams["FIRST_NAME"] = userProfile?.firstName ?: ""
        namesParams["FIRST_NAME_HINT"] = contextProvider.localizeStr(R.string.user_profile_address_firstname)
        namesParams["SURNAME"] = userProfile?.lastName ?: ""
        namesParams["SURNAME_HINT"] = contextProvider.localizeStr(R.string.user_profile_address_lastname)
        return namesParams
    }

    fun prepareEmailParams() : Map<String, String>{
        val emailParams = mutableMapOf<String, String>()
        emailParams["USERNAME"] = userProfile?.email ?: ""
        emailParams["USERNAME_HINT"] = contextProvider.localizeStr(R.string.profile_email_subtitle)
        // The flag is stored as the string "true" because the map only holds strings.
        emailParams["PASSWORD_HIDE"] = "true"
        emailParams["PASSWORD"] = localUser.getPass() ?: ""
        emailParams["PASSWORD_HINT"] = contextProvider.localizeStr(R.string.profile_password_subtitle)
        return emailParams
    }

    fun prepareAddressParams(): Map<String, String>{
        val adressParams = mutableMapOf<String, String>()
        adressParams["COUNTRY_HINT"] = contextProvider.localizeStr(R.string.user_profile_address_country)
        adressParams["STREET_HINT"] = contextProvider.localizeStr(R.string.user_profile_address_street)
        adressParams["NUMBER_HINT"] = contextProvider.localizeStr(R.string.user_profile_address_house_number)
        adressParams["INDEX_HINT"] = contextProvider.localizeStr(R.string.user_profile_address_zip)
        adressParams["CITY_HINT"] = contextProvider.localizeStr(R.string.user_profile_address_city)
        // Address values are only filled in when the profile has address data
        userProfile?.getAddressData()?.let { addressData ->
            addressData.country?.let { adressParams["COUNTRY"] = RegistrationCountry.valueOf(it).name }
            adressParams["STREET"] = addressData.street ?: ""
            adressParams["NUMBER"] = addressData.houseNumber ?: ""
            adressParams["INDEX"] = addressData.zipCode ?: ""
            adressParams["CITY"] = addressData.city ?: ""
        }
        return adressParams
    }

    fun doUpdate(userProfile: UserProfile): Unit? {
        // An anonymous callback routes update results to onUpdateSuccess and onRegistrationFailed
        // instead of the presenter's own profile callbacks. The cached userProfile is left
        // unchanged.
        val subscription = this.mVelmerenApiRepo.doUpdate(userProfile, object: VelmerenApiRepo.Callback<UserProfile> {
            override fun onSuccess(userProfile: UserProfile?) {
                this@UserProfilePresenter.mView?.onUpdateSuccess(userProfile)
            }

            override fun onError(networkError: Exception) {
                this@UserProfilePresenter.mView?.onRegistrationFailed(networkError)
            }
        })

        return if (subscription != null) {
            this.mSubscriptions?.add(subscription)
        } else {
            null
        }
    }

}

/*
 * Loads payment data and the user profile and hands each to observers through its own LiveData
 * holder. Each request is an Rx chain that runs on the io scheduler, delivers on the main thread
 * and is added to the base class's compositeDisposable. The menu methods only delegate to
 * MainMenuFactoryGeneral. makeBundle packs navigation arguments under the companion keys.
 */
package com.velmeren.shared.app.presenters

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.mainMenu.MainMenuFactoryGeneral

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyVelmerenViewModel(private val mVelmerenApiRepo: VelmerenApiRepo, private val userUseCase: UserUseCase) : BaseViewModel() {
    companion object {
        const val TITLE = "title"
        const val GA_SCREEN_NAME = "gaScreenName"
        const val URL = "url"
    }

    /**
     * The Int is the caller's gaEventName, paired with the response so the observer can tell which
     * request produced it; unlike the profile, no Loading state is posted here.
     */
    val paymentResponseLiveData = MutableLiveData<State<Pair<Int, PaymentResponse>>>()
    val userProfileLiveData = MutableLiveData<State<UserProfile>>()

    /**
     * Returns whatever compositeDisposable.add reports for the new subscription.
     */
    fun getPaymentData(gaEventName: Int): Boolean {
        val disposable = mVelmerenApiRepo.getPaymentDataRx2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                paymentResponseLiveData.postValue(Success(Pair(gaEventName, it.paymentResponse)))
            }, {
                paymentResponseLiveData.postValue(ErrorState(it))
            })

        return compositeDisposable.add(disposable)
    }

    fun loadProfile(): Boolean {
        val disposable = userUseCase.loadProfile()
            .doOnSubscribe { userProfileLiveData.postValue(Loading()) }
            .map { it.also { localUser.setUserProfile2(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userProfileLiveData.postValue(Success(it))
            }, {
                userProfileLiveData.postValue(ErrorState(it))
            })

        return compositeDisposable.add(disposable)
    }

    fun getProfileLoggedInMenuItems(params: Map<String, String>? = null) = MainMenuFactoryGeneral.getProfileLoggedInMenuItems(params)

    fun getProfileLoggedOutMenuItems() = MainMenuFactoryGeneral.getProfileLoggedOutMenuItems()

    fun assembleMenuSettings() = MainMenuFactoryGeneral.assembleMenuSettings()

    fun assembleMenuAbout() = MainMenuFactoryGeneral.getProfileLoggedOutMenuItems()
    fun makeBundle(
        title: String?,
        url: String? = null,
        event: String? = null
    ): Bundle {
        // Null arguments are left out of the bundle instead of stored as null.
        return Bundle().apply {
            url?.run {
                // Turns escaped separators into real ones, e.g. "a?x=1&amp;y=2" becomes
                // "a?x=1&y=2".
                putString(URL, url.replace("&amp;", "&"))
            }
            title?.run {
                putString(TITLE, title)
            }
            event?.run {
                putString(GA_SCREEN_NAME, event)
            }
        }
    }

}

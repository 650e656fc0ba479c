/*
 * Starts a phone call to an advisor through the use case and reports its progress through
 * callLiveData: Loading when subscribed, then Success or ErrorState. The subscription is added to
 * the base class's subscriptions.
 */
package com.velmeren.shared.app.presenters

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.CallAdvisorUseCase
import com.velmeren.shared.app.model.call.AdvisorPhoneCallResponse
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExpertCallViewModel(
    private val callAdvisorUseCase: CallAdvisorUseCase
) : BaseViewModel() {

    val callLiveData = SingleLiveEvent<State<AdvisorPhoneCallResponse>>()

    fun callExpert(selectedBonusMinutes: Int,
                   listingNo: String,
                   productTypeParentGroup: Int,
                   selectedConnectionPackageNo: Int,
                   phoneNumber: String) {
        // phoneNumber is not sent to the use case; it is only used to build the success result.
        val callSubscription = callAdvisorUseCase.callAdviserRestApi(
            selectedBonusMinutes,
            listingNo,
            productTypeParentGroup,
            selectedConnectionPackageNo)
            .doOnSubscribe { callLiveData.postValue(Loading()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The server's response value is ignored; Success carries only the phone
                    // number the caller passed in.
                    callLiveData.postValue(Success(AdvisorPhoneCallResponse(phoneNumber)))
                },
                {
                    // Errors from the call are passed through unchanged as the ErrorState cause.
                    callLiveData.postValue(ErrorState(it))
                })

        subscriptions.add(callSubscription)
    }
}

/*
 * Sends a support mail through the use case on the IO thread and publishes the outcome as a
 * Success or an ErrorState on sendMessageLiveData.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback

import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.FunctionsUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedbackViewModel(private val useCase: FunctionsUseCase) : BaseViewModel() {
    val sendMessageLiveData = MutableLiveData<State<Boolean>>()

    fun sendMessage(email: String, subject: String, text: String): Boolean {
        // The subscription is kept in compositeDisposable. The returned Boolean is that add
        // result, not the mail outcome: it is false when the container was already disposed.
        return compositeDisposable.add(useCase.mailSupport(email, subject, text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    sendMessageLiveData.postValue(Success(it))
                },
                {
                    sendMessageLiveData.postValue(ErrorState(it))
                }
            ))
    }

}

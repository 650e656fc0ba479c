/*
 * Loads account data for a requested date and exposes the request's progress as LiveData. Callers
 * push TransactionsStates values into states. The subscription made in init sends each
 * LoadTransactions to loadTransactions, which queries FinanceDataUseCase off the main thread and
 * posts Loading, then Success or ErrorState. Both subscriptions are held in compositeDisposable.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.FinanceDataUseCase
import com.velmeren.shared.app.model.account.accountNewModels.AccountData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class TransactionsViewModel(private val financeDataUseCase: FinanceDataUseCase) : BaseViewModel() {

    private val _accountLiveData = MutableLiveData<State<AccountData>>()
    val accountLiveData: LiveData<State<AccountData>>
        get() = _accountLiveData
    /**
     * PublishSubject replays nothing, so a value is handled only if init has already subscribed
     * when it is pushed.
     */
    val states = PublishSubject.create<TransactionsStates>()

    init {
        subscribeToStates()
    }

    private fun subscribeToStates() = compositeDisposable.add(
        states.subscribe {
            // Only LoadTransactions is acted on; any other TransactionsStates value has no effect.
            when (it) {
                is LoadTransactions -> loadTransactions(it.formattedDate)
            }
        }
    )

    /**
     * postValue is used because doOnSubscribe runs on whatever thread pushed the state. Each call
     * adds its own request to compositeDisposable.
     */
    private fun loadTransactions(date: Int) = compositeDisposable.add(
        financeDataUseCase.getAccountData(date)
            .doOnSubscribe { _accountLiveData.postValue(Loading()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _accountLiveData.postValue(Success(it)) },
                { _accountLiveData.postValue(ErrorState(it)) },
            )
    )
}

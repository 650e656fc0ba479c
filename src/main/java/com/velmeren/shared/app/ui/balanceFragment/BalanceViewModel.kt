/*
 * Turns intents and bus events into states posted on balanceUpdateLiveData. Construction starts a
 * coroutine that drains the intents channel on the io context and an Rx subscription to the event
 * bus. Both paths end in prepareBalance, which fetches, parses and posts Loading, Success or
 * ErrorState.
 */
package com.velmeren.shared.app.ui.balanceFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.CoroutineContextProvider
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.doWithDelay
import com.velmeren.shared.app.domain.FinanceDataUseCase
import com.velmeren.shared.app.model.balance.BalanceFragmentModel
import com.velmeren.shared.app.ui.date.DatePickerFragment
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BalanceViewModel(
    private val financeDataUseCase: FinanceDataUseCase,
    contextProvider: CoroutineContextProvider,
    private val eventBus: RxBus
) : BaseViewModel() {
    private val corContext: CoroutineContext = contextProvider.io


    private val _balanceUpdateLiveData = MutableLiveData<State<BalanceFragmentModel>>()
    val balanceUpdateLiveData: LiveData<State<BalanceFragmentModel>>
        get() = _balanceUpdateLiveData


    /**
     * With consumeAsFlow, only one collection is allowed, and that collector consumes the channel
     * when it stops.
     */
    val intents = Channel<BalanceState>()

    init {
        subscribeBus()
        subscribeToChannel()
    }

    private fun subscribeToChannel() =
        viewModelScope.launch(corContext) {
            intents.consumeAsFlow().collect {
                when (it) {
                    is FetchBalanceState -> prepareBalance(it)
                }
            }
        }

    private fun prepareBalance(param: FetchBalanceState) {
        val disposable = financeDataUseCase.getBalance()
            .doOnSubscribe {
                // Bus refreshes pass false here because handlerBus has already posted Loading.
                if (param.showProgressbar) _balanceUpdateLiveData.postValue(
                    Loading()
                )
            }
            .map {
                // A balance that does not parse becomes zero: "12.5" gives 12.5F, but "abc" gives
                // 0F rather than an error.
                BalanceFragmentModel(
                    date = param.date,
                    balance = it.toFloatOrNull() ?: 0F
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _balanceUpdateLiveData.postValue(Success(it))
            }, {
                _balanceUpdateLiveData.postValue(ErrorState(it))
            })
        compositeDisposable.add(disposable)
    }

    private fun subscribeBus() {
        // Debounce forwards only the last event after one quiet second, so a burst of
        // UPDATE_BALANCE events gives one refresh; after the error callback, the subscription is
        // finished.
        val disposable = eventBus.toObserverable()
            .debounce(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handlerBus(it)
            }, {
                logger?.e(
                    this::class.java.simpleName,
                    "ERROR: subscribeBus(). Throwable message: ${it.message}"
                )
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Any payload other than Boolean true, including null, gets zero delay.
     */
    private fun handlerBus(it: Any?){
        if (it is BusEvents && it == BusEvents.UPDATE_BALANCE) {
            _balanceUpdateLiveData.postValue(Loading())
            // A true event payload asks for a delayed refresh
            compositeDisposable.add(
                doWithDelay(
                    if ((it.data as? Boolean) == true) DELAY_VAL else 0L
                ) {
                    prepareBalance(FetchBalanceState(DatePickerFragment.DateFormat.DDMMMMYYYY.format(Date()), false))
                }
            )
        }
    }

    companion object{
        /**
         * Used both for the fragment's progress window in onResume and for the delayed bus
         * refresh, in the unit doWithDelay takes.
         */
        const val DELAY_VAL = 6L
    }
}

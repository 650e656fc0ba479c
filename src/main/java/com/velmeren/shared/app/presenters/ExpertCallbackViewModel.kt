/*
 * Runs an expert's callback requests for the UI and caches the last time-slot fetch.
 * fetchTimeSlots, createTimeslotsCallback, editCallbackRequest and deleteCallbackRequest each post
 * Loading to their own SingleLiveEvent. Each then runs a use-case call on the io scheduler and
 * posts Success or ErrorState from the ui scheduler. All four share compositeDisposable and clear
 * it before subscribing, so starting one request disposes every subscription it held before. The
 * cached fetch result drives isEditingMode and getQueueFromLastResponse, and the remaining helpers
 * build display arrays and filter or sort slots.
 */
package com.velmeren.shared.app.presenters

import com.velmeren.shared.app.ConnectionQueueQuery
import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase
import com.velmeren.shared.app.model.call.CallbackDetails
import com.velmeren.shared.app.model.call.ConnectionQueueResponse
import com.velmeren.shared.app.model.call.CreateCallbackResponse
import com.velmeren.shared.app.model.call.DeleteCallbackResponse
import com.velmeren.shared.app.model.call.TimeSlot
import com.velmeren.shared.app.network.rx_java_schedulers.BaseSchedulerProvider
import com.velmeren.shared.app.type.CreateCallbackCommand
import com.velmeren.shared.app.type.EditCallbackCommand
import com.velmeren.shared.app.type.TimeSlotCommand
import com.apollographql.apollo.api.Input
import java.util.Calendar
import java.util.SortedSet

class ExpertCallbackViewModel(private val callbackAdvisorUseCase: CallbackAdvisorUseCase,
                              private val mSchedulerProvider: BaseSchedulerProvider
): BaseViewModel() {

  /**
   * Written inside map, which runs on the io scheduler before observeOn, so it is set before
   * Success is posted. It stays null until the first successful fetch, and a failed fetch keeps
   * the previous value.
   */
  var mLastGetTimeslotsResponse: ConnectionQueueResponse? = null
    private set
  val fetchTimeSlotsLiveData = SingleLiveEvent<State<ConnectionQueueResponse>>()
  val createTimeSlotsCallbackLiveData = SingleLiveEvent<State<CreateCallbackResponse>>()
  val editCallbackLiveData = SingleLiveEvent<State<CreateCallbackResponse>>()
  val deleteCallbackLiveData = SingleLiveEvent<State<DeleteCallbackResponse>>()

  /**
   * Derived from the cached fetch on each read: true only when that response has a non-empty
   * connectionQueue, and false when nothing has been fetched yet.
   */
  var isEditingMode: Boolean = false
    get() {
      mLastGetTimeslotsResponse?.data?.connectionQueue?.let {
        if (it.isNotEmpty()) {
          return true
        }
      }
      return false
    }
    private set

  fun fetchTimeSlots(
    mandatorNo: Int,
    expertNo: Long) {
    fetchTimeSlotsLiveData.postValue(Loading())
    // The shared disposable is cleared first, so only the newest request delivers a result. For
    // example, a fetch still running when create is called never posts Success or ErrorState.
    compositeDisposable.clear()
    compositeDisposable.add(callbackAdvisorUseCase.fetchTimeSlotsByExpert(mandatorNo,expertNo)
      .map {
        mLastGetTimeslotsResponse = it
        it
      }
      .subscribeOn(mSchedulerProvider.io())
      .observeOn(mSchedulerProvider.ui())
      .subscribe(
      {  response ->
        fetchTimeSlotsLiveData.postValue(Success(response)) },
      {  throwable ->
        fetchTimeSlotsLiveData.postValue(ErrorState(throwable)) }))
  }

  fun createTimeslotsCallback( mandatorNo: Int,
                               expertNo: Long,
                               listingNo: Long,
                               productTypeParentGroup: Int,
                               connectionPackageNo: Long?,
                               hourCallback: Int?,
                               memberBonusMinutes: Int?,
                               messageForExpert: String?,
                               terminalNumber: Long,
                               positiveTimeSlots: List<TimeSlotCommand>?
                               ) {
    // Each nullable argument is wrapped as an Apollo Input, while expertNo, listingNo,
    // productTypeParentGroup and terminalNumber are passed as they are.
    val createCallbackCommand = CreateCallbackCommand(expertNo,
      listingNo, productTypeParentGroup,
      Input.fromNullable(connectionPackageNo), Input.fromNullable(hourCallback), Input.fromNullable(memberBonusMinutes),
      Input.fromNullable(messageForExpert),
      terminalNumber, Input.fromNullable(positiveTimeSlots))

    createTimeSlotsCallbackLiveData.postValue(Loading())
    compositeDisposable.clear()
    compositeDisposable.add(callbackAdvisorUseCase.createCallbackRequest(mandatorNo, createCallbackCommand)
      .subscribeOn(mSchedulerProvider.io())
      .observeOn(mSchedulerProvider.ui())
      .subscribe(
        {  response ->
          createTimeSlotsCallbackLiveData.postValue(Success(response)) },
        {  throwable ->
          createTimeSlotsCallbackLiveData.postValue(ErrorState(throwable)) }))
  }

  fun editCallbackRequest(mandatorNo: Int, connectionQueueNo: Long, commandBuilder: EditCallbackCommand) {
    editCallbackLiveData.postValue(Loading())
    compositeDisposable.clear()
    compositeDisposable.add(callbackAdvisorUseCase.editCallbackRequest(mandatorNo, connectionQueueNo, commandBuilder)
      .subscribeOn(mSchedulerProvider.io())
      .observeOn(mSchedulerProvider.ui())
      .subscribe(
        {  response ->
          editCallbackLiveData.postValue(Success(response)) },
        {  throwable ->
          editCallbackLiveData.postValue(ErrorState(throwable)) }))
  }

  fun deleteCallbackRequest(mandatorNo: Int, connectionPackageNo: Long) {
    deleteCallbackLiveData.postValue(Loading())
    compositeDisposable.clear()
    compositeDisposable.add(callbackAdvisorUseCase.deleteCallbackRequest(mandatorNo, connectionPackageNo)
      .subscribeOn(mSchedulerProvider.io())
      .observeOn(mSchedulerProvider.ui())
      .subscribe(
        {  response ->
          deleteCallbackLiveData.postValue(Success(response)) },
        {  throwable ->
          deleteCallbackLiveData.postValue(ErrorState(throwable)) }))
  }

  /**
   * Copies the varargs into a new array in the same order, and an empty call gives an empty array.
   */
  fun generateMainOptionArray(vararg strings: String): Array<String> =
    Array(strings.size) { i -> strings[i] }

  /**
   * Fills each entry by formatting hoursString with a 1-based index, so hoursMax 3 with "%d h"
   * gives "1 h", "2 h", "3 h". Zero gives an empty array, and a negative size throws.
   */
  fun generateMainHoursArray(hoursMax: Int, hoursString: String): Array<String> =
    Array(hoursMax) { i ->
      String.format(hoursString, i + 1)
    }
  fun filterTimeslotsWithDateNotEarlierThanToday(timeSlots: List<TimeSlot>): List<TimeSlot> {
    val newTimeSlots = arrayListOf<TimeSlot>()
    timeSlots.forEach {
      val timeNow: Long = System.currentTimeMillis()
      // validTo is read as epoch milliseconds. A slot without it falls back to now, compares equal
      // and is therefore kept.
      val validTo = it.validTo?.toLong() ?: timeNow
      val calendarValidDate: Calendar = Calendar.getInstance()
      calendarValidDate.setTimeInMillis(validTo)
      val calendarCurrentTime: Calendar = Calendar.getInstance()
      calendarCurrentTime.setTimeInMillis(timeNow)

      // Calendar.compareTo compares instants, so the check is against the current moment rather
      // than the start of today. A slot that ended earlier today is dropped.
      if (calendarValidDate.compareTo(calendarCurrentTime) >= 0) {
        newTimeSlots.add(it)
      }
    }
    return newTimeSlots
  }

  // Orders the slots by their string representation
  fun sortSlots(list: List<ConnectionQueueQuery.TimeSlot>): SortedSet<ConnectionQueueQuery.TimeSlot> {
    // Slots whose toString values are equal count as duplicates in the sorted set, so only the
    // first of them is kept.
    return list.toSortedSet(Comparator { o1, o2 -> o1.toString().compareTo(o2.toString()) })
  }

  /**
   * Returns the first queue entry whose listingNo, as a string, equals listingNo. It returns null
   * when the response is null, the queue is empty, or nothing matches.
   */
  fun getQueueFromLastResponse(listingNo: String, timeslotsResponse: ConnectionQueueResponse?): CallbackDetails? {
    var connectionQueue: CallbackDetails? = null
    timeslotsResponse?.run {
      val queue = data?.connectionQueue
      // isEditingMode reads the cached response, not timeslotsResponse, so a match also needs the
      // last fetch to have a non-empty queue.
      if (queue != null && isEditingMode && queue.isNotEmpty()) {
        for (callbackItem in queue) {
          val listingNoItem = callbackItem?.listingNo?.toString()
          if (listingNoItem == listingNo) {
            connectionQueue = callbackItem
            break
          }
        }
      }
    }
    return connectionQueue
  }
}

/*
 * Fills one shared list for a user activity screen with three tabs, each reported to the view as
 * Loading, Success or ErrorState. The callbacks tab comes from one request that is mapped straight
 * to adapter items. The calls and chats tabs send twelve monthly transaction requests. Each
 * response adds its items to a BehaviorSubject that summeriser() watches; the merged list is
 * debounced, reduced to one newest entry per expert and turned into adapter items. Expert details
 * have their own request and their own live data.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.FinanceDataUseCase
import com.velmeren.shared.app.model.account.Account
import com.velmeren.shared.app.model.account.Transaction
import com.velmeren.shared.app.model.expert.ExpertCallback
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.magazine.VelmerenMessage
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.listAdapter.ActivityCallAdapterItem
import com.thecircle.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ActivityOfUserViewModel(
        private val callbackAdvisorUseCase: CallbackAdvisorUseCase,
        private val financeDataUseCase: FinanceDataUseCase,
        private val detailsUseCase: ExpertDetailsUseCase,
        component: ApplicationComponent
) : BaseViewModel() {

    /**
     * Assigned in summeriser() during init and replaced with a fresh empty list by each
     * loadTransactions() call; monthly responses emit a copy of its current value extended with their items.
     */
    private lateinit var behaviorSubject: BehaviorSubject<ArrayList<Transaction>>

    val lastCallsLiveData = SingleLiveEvent<State<List<ActivityCallAdapterItem>>>()
    val expertDetailsLiveData: SingleLiveEvent<State<ContentItemForDetails>> =
        SingleLiveEvent()

    init {
        // summeriser() must run before any loadTransactions() call, because that call reads the
        // lateinit subject. Reading it earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        summeriser()
    }

    /**
     * When isViversum is true, only CALLS and CHATS are returned. Otherwise every enum value is
     * returned, in declaration order.
     */
    fun tabs(isViversum: Boolean) = if (isViversum) {
        arrayOf(ActivityOfUserTabsEnum.CALLS, ActivityOfUserTabsEnum.CHATS)
    } else {
        ActivityOfUserTabsEnum.values()
    }

    fun prepareListForRv(activityType: ActivityOfUserTabsEnum) {
        // Loading goes out at once. For CALLS and CHATS the matching Success only arrives from
        // summeriser(), about a second after the last monthly response.
        lastCallsLiveData.postValue(Loading())

        when (activityType) {
            ActivityOfUserTabsEnum.CALLS ->  loadTransactions(ActivityOfUserTabsEnum.CALLS)
            ActivityOfUserTabsEnum.CHATS ->  loadTransactions(ActivityOfUserTabsEnum.CHATS)
            ActivityOfUserTabsEnum.CALLBACKS ->  fetchCallbacks()
        }
    }

    private fun fetchCallbacks(): Boolean {
        return compositeDisposable.add(
            callbackAdvisorUseCase
                .fetchAllCallbacks()
            .map { it.putFacePositionsToExpertCallbacksList(localUser.getFacePositions() ) ?: it }
            .flatMap{
                    Single.just(it.map{
                        onScreenModel(it)
                    })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               lastCallsLiveData.postValue(Success(it))
                    },{
                               lastCallsLiveData.postValue(ErrorState(it))
                }))
    }

    /**
     * A null callback or null fields fall back to a -1.001f face position and an empty name. An
     * expertId such as "a_b" is shown as "a b".
     */
    private fun onScreenModel(expertCallback: ExpertCallback?): ActivityCallAdapterItem {
        return ActivityCallAdapterItem(
            ActivityCallsModel(
        expertCallback?.expertPhotoPath,
        expertCallback?.expert?.facePosition ?: -1.001f,
        expertCallback?.expertId?.replace("_", " ") ?: "",
        contextProvider.localizeStr(R.string.expert_callback_call_queue_position)  + expertCallback?.positionInQueue,
        expertCallback?.getValidToString() ?: "",
        null,
        expertCallback?.listingNo?.toInt(),
        expertCallback?.productTypeParentGroup)
    )
    }

    private fun loadTransactions(transactionType: ActivityOfUserTabsEnum) {
        // Starting from an empty list means the items of the previously shown tab are not merged
        // into this one.
        behaviorSubject.onNext(ArrayList())

        val calendar = Calendar.getInstance(Locale.getDefault())
        val startMonth = 0
        val endMonth = -11

        for (x in startMonth downTo endMonth) {
            val date =
                try {
                    // The calendar is reset to now on every pass and then shifted by x. So x
                    // running from 0 down to -11 covers the current month and the eleven before
                    // it. If now is March, x = -3 gives the previous December.
                    calendar.time = Date()
                    calendar.add(Calendar.MONTH, x)
                    convertDateToInt(calendar)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If conversion fails, the request is still sent, with 0 as the month value.
                    0
                }

            fetchTransactionsForTheMonth(date, transactionType)
        }
    }

    /**
     * Each month is a separate subscription, so responses can arrive in any order. The debounce in
     * summeriser() merges them.
     */
    private fun fetchTransactionsForTheMonth(date: Int, transactionType: ActivityOfUserTabsEnum) {
        val disposable = financeDataUseCase
            .getAccountTransactions(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           // Emits a new list holding the current items plus this month's, so each
                           // month's response produces one emission.
                           behaviorSubject.value?.let { behaviorSubjectValue->
                               val updatedList = ArrayList(behaviorSubjectValue)
                               // A null account returns from the lambda without emitting, so that
                               // month adds nothing.
                               updatedList.addAll(getTransactionFromAccount(it ?: return@subscribe, transactionType))
                               behaviorSubject.onNext(updatedList)
                           }
                       }, {
                           // An error for one month does not stop the other months. A later
                           // Success from summeriser() can replace this ErrorState.
                           lastCallsLiveData.postValue(ErrorState(it))
                       })
        compositeDisposable.add(disposable)
    }

    // Keeps only the most recent transaction per expert
    private fun getTransactionFromAccount(
    account: Account,
    transactionType: ActivityOfUserTabsEnum
    ): MutableCollection<Transaction> {

        // The first transaction seen for an expert is kept. A later one replaces it only if both
        // start times are non-null and the later one is strictly greater. For example, 101 then
        // 105 keeps 105, and 105 then 101 keeps 105. Equal or null times keep the first.
        val transactionList = ArrayList<Transaction>()
        val alreadyAddedExpertIds = mutableListOf<String>()

        val costs = account.costs
        for (cost in costs) {
            cost?.cost?.filterByProductType(transactionType)?.forEach {
                if (!alreadyAddedExpertIds.contains(it.expertId)) {
                    transactionList.add(it)
                    alreadyAddedExpertIds.add(it.expertId)
                } else {
                    for (alreadyAddedTransaction in transactionList) {
                        if (alreadyAddedTransaction.startDateTimeInt != null && it.startDateTimeInt != null &&
                            alreadyAddedTransaction.expertId != null && it.expertId != null &&
                            (alreadyAddedTransaction.startDateTimeInt!! < it.startDateTimeInt!!) &&
                            (alreadyAddedTransaction.expertId == it.expertId)
                            ) {
                            // The removal happens inside the iteration, so the break that follows
                            // must stay. Iterating further would throw
                            // ConcurrentModificationException.
                            transactionList.remove(alreadyAddedTransaction)
                            transactionList.add(it)
                            break
                        }
                    }
                }
            }
        }
        return transactionList
    }

    private fun summeriser() {
        // The subject is recreated here, so a restart after an error starts from an empty list.
        behaviorSubject = BehaviorSubject.create()
        val disposable = behaviorSubject
            .debounce(1, TimeUnit.SECONDS)
            .map { list -> list.filter { it.expertId != null } }
            .map {
                // Kotlin orders null start times below any value, so in descending order they come
                // last. This means a dated entry wins over an undated one for the same expert.
                list -> val sortedList = list.sortedByDescending { it.startDateTimeInt }
                val sumList = ArrayList<Transaction>()
                for (item in sortedList) {
                    // Keeps the first, most recent, entry per expertId, because the per-response deduplication
                    // cannot see the same expert across different months.
                    if (sumList.none { it.expertId == item.expertId }) {
                        sumList.add(item)
                    }
                }
                sumList
            }
            .flatMap { sumList -> Observable.just(sumList.map{
                assembleTransactionData(it) }) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                   lastCallsLiveData.postValue(Success(it))
            }, {
              // An error ends this chain and the subject can no longer be used. Calling
              // summeriser() again builds a new subject and subscription, so later tab loads still
              // work.
              it.printStackTrace()
              lastCallsLiveData.postValue(ErrorState(it))
              summeriser()
            })
        compositeDisposable.add(disposable)
    }

    internal fun assembleTransactionData(transaction: Transaction): ActivityCallAdapterItem {
        // The expert is looked up in the locally cached content items by expertNo. If it is not
        // cached, the photo, listing number and product group stay null.
        val expert = localUser.getCachedExpertContentItems().find { it.expertNo == transaction.expertNo }
        // Stays at the current time when the start time is null or cannot be parsed.
        var date = Date()

        try {
            if (transaction.startDateTimeInt != null) {
                date = DatePickerFragment.DateFormat.DDMMYYYYHH.parse(transaction.startDateTimeInt!!.toString())
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val photoUrl = expert?.photo
        val facePosition = expert?.facePosition ?: -1.001f
        // The name falls back from the cached display name to the transaction's expertName, then
        // to expertId with underscores shown as spaces.
        val expertName = expert?.displayName ?: transaction.expertName ?: transaction.expertId.replace("_", " ")
        val subtitle = contextProvider.localizeStr(R.string.last_call_call) + VelmerenMessage.dateString(date)
        // Chooses by the first digit of the group. 12 gives the chat icon; 2 or null gives the
        // phone icon.
        val typeIcon = if (transaction.productTypeParentGroup?.toString()?.startsWith("1") == true)
            R.drawable.chat_icon_small
        else
            R.drawable.phone_icon_small

        // A listing number that is not numeric becomes null here instead of throwing.
        val expertNoInt:Int? = expert?.listingNo?.toIntOrNull()
        val productTypeParentGroup = expert?.let { ExpertExtensions.getCallProduct(it) }?.productTypeParentGroup

                return ActivityCallAdapterItem(ActivityCallsModel(
        photoUrl,
        facePosition,
        expertName?:"",
        "",
        subtitle,
        typeIcon,
        expertNoInt,
        productTypeParentGroup)
                )
    }

    /**
     * Loading is posted on subscription, before the request starts. The returned Boolean comes
     * from CompositeDisposable.add.
     */
    fun loadExpertDetails(listingNo: String, productTypeParentGroup: Int) =
        compositeDisposable.add(detailsUseCase.get(listingNo, productTypeParentGroup)
            .doOnSubscribe { expertDetailsLiveData.postValue(Loading()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           expertDetailsLiveData.postValue(Success(it))
                },{
                           expertDetailsLiveData.postValue(ErrorState(it))
            }))

    private fun convertDateToInt(calendar: Calendar): Int {
        // The output is yyyyMM. Calendar.MONTH is zero-based, hence the +1: a year y with MONTH 11
        // gives y*100+12. A fixed locale keeps the output in ASCII digits that Integer.valueOf can
        // parse.
        val dateString = String.format(
            Locale.GERMANY,
            "%04d%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )
        return Integer.valueOf(dateString)
    }
}

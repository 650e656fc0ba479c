/*
 * Runs the chat screen for one expert conversation, showing messages, typing state, billing time
 * and end-of-chat notices. A ChatContract.Presenter drives it through the ChatContract.View
 * callbacks, and most of those switch to the UI thread with runOnUiThread first. Each callback
 * appends a ChatMessage, paired with its row presenter class, to one PresenterAdapter. It then
 * calls notifyAdapterDataSetChanged, which lets the presenter prepare the list off the main thread
 * before the adapter refreshes. Elapsed time is shared through mTimerVal and mTimeMap. The
 * lifecycle order matters: onCreate injects and binds the presenter, onViewCreated builds the
 * views, onResume and onPause open and close the bus subscription and websocket permission, and
 * onDestroy tears everything down.
 */
package com.velmeren.shared.app.ui.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.sound.GeneralMediaPlayer
import com.velmeren.shared.app.sound.GeneralSoundTypes
import com.velmeren.shared.app.sound.SoundUtils
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatIncomingMessagePresenter
import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatNotificationPresenter
import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatOutcomingMessagePresenter
import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatTopEmptyPresenter
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import com.velmeren.shared.app.ui.chat.models.Conditions
import com.velmeren.shared.app.ui.chat.models.Message
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertsList.VelmerenLinearLayoutManager
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.velmeren.shared.app.vibration.Vibration
import com.velmeren.shared.app.vibration.VibrationType
import com.common.android.utils.logging.Logger

import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.ImageExtensions
import common.android.utils.ui.components.CustomDialog

import de.belrozo.app.R

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

/**
 * Acts as the chat view for the presenter, as the click listener for list rows, and as the host of
 * the toolbar's right text button.
 */
class ChatFragment : BaseFragment(), ChatContract.View, OnItemClickListener<Any>,
    RightToolbarHelperInterfaces.RightTextBtn {
    override fun getLayout() = R.layout.chat_fragment

    /**
     * The expert name used in the toolbar title and in the join and typing texts. It is set once
     * in onCreate.
     */
    private var mExpertName = ""
    final val TAG: String = ChatFragment::class.java.simpleName


    /**
     * The injected fields below are filled by the component inject call in onCreate. Reading any
     * of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mEventBus: RxBus

    @Inject
    lateinit var mPresenter: ChatContract.Presenter

    @Inject
    lateinit var mMediaPlayer: GeneralMediaPlayer

    @Inject
    lateinit var mVibrator: Vibration

    /**
     * Created only when not yet initialized, so the same adapter and its items outlive a destroyed
     * and recreated view for as long as the fragment lives.
     */
    lateinit var mAdapter: PresenterAdapter<Any>
    private var keyboardOpen = false
    /**
     * Frame counter for the typing dots. It cycles through 0..5 in animateDots.
     */
    private var dotsCount = 0
    private var mEndedByUser: Boolean = false
    private lateinit var mExpertDetails: ContentItemForDetails
    /**
     * Holds the last error dialog shown by handledErrorsTreating.
     */
    internal var dialog: CustomDialog? = null

    private var mHeaderShown = false
    /**
     * Elapsed chat time in seconds, read by timeCounterBuilder. updateBillingTimerView writes it
     * after converting from milliseconds, and presentEndFlowNotification writes it as given.
     */
    private var mTimerVal: Long = 0

    /**
     * Set once the end-of-chat notice is shown. From then on, setChatHasConnection no longer
     * brings back the top notification panel on connection loss.
     */
    private var mDepricateShowingHeader = false

    /**
     * Guards against starting a second dot interval while one is running. The delayed typing check
     * resets it.
     */
    private var mAnimDotsStarted = false

    /**
     * Main-looper handler for delayed UI tasks. onDestroy removes every pending callback from it.
     */
    internal val mHandler = Handler(Looper.getMainLooper())

    /**
     * True only while the finger drags the list, so flings and programmatic scrollToPosition calls
     * do not count as user scrolling.
     */
    private var isUserScrolling: Boolean = false

    /**
     * A no-op until initViews stores the remover returned by the keyboard listener registration.
     * onDestroyView calls it.
     */
    private var removeKeyboardListener: () -> Unit = {}


    /**
     * Brings the chat info header back when the user drags the list.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any state other than DRAGGING (idle or settling) clears the flag.
            isUserScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy <= 0 means the drag moves toward earlier messages or stays in place. Only then is
            // the header shown.
            if (isUserScrolling && dy <= 0) {
                showChatInfoHeader(true)
                recyclerView.canScrollVertically(-1)
            }
        }
    }


    /**
     * Starts as an already-disposed placeholder, so isDisposed and dispose work before any
     * animation has run.
     */
    private var mAnimDotsDisposable: Disposable = Disposables.disposed()

    /**
     * Injection must come first. The expert details are read from the arguments, falling back to
     * an empty ContentItemForDetails when the parcel is missing, and are handed to the presenter
     * before onViewCreated calls onCreatePresenter. trackPaidChat needs mExpertDetails, so it runs
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java).inject(this)
        mExpertDetails =
            arguments?.getParcelable<ContentItemForDetails>("ContentItemForList") ?: ContentItemForDetails()
        mPresenter.setView(this, mExpertDetails)
        mExpertName = mExpertDetails.displayName ?: title
        trackPaidChat()
    }

    /**
     * initRecyclerView must run before initViews, because initViews notifies and scrolls mAdapter.
     * The notification header is shown only when the adapter is empty, that is on the first
     * creation and not after the view is recreated with items still held. The top placeholder item
     * is added after the presenter starts, and only if nothing was added by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTimerVals()
        initRecyclerView()
        initViews()

        if (mAdapter.itemCount == 0) showNotificationHeader(true)
        mHeaderShown = true
        mPresenter.onCreatePresenter("7.4.0")
        addFirstEmptyItem()

    }

    /**
     * The bus subscription and the websocket permission are restored here because onPause removes
     * them. The right toolbar text icon is shown only while the back button is not.
     */
    override fun onResume() {
        super.onResume()
        subscribeBus()
        if (mPresenter.allowWebsocketConnection == false) mPresenter.allowWebsocketConnection =
            true
        dummyDrawer?.toolbar?.showRightTextIcon(!mBackButtonShown)
    }


    // The keyboard listener sits on the activity's content view, so it is removed with this view.
    override fun onDestroyView() {
        removeKeyboardListener()
        super.onDestroyView()
    }

    /**
     * Stops handling bus events and blocks websocket connection while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        autoUnsubBus()
        mPresenter.allowWebsocketConnection = false
    }

    /**
     * The presenter is torn down first. Then pending handler tasks, the dot animation, queued
     * adapter updates and the header timer are all stopped, so none of them touches the view after
     * the fragment is gone.
     */
    override fun onDestroy() {
        mPresenter.onDestroyPresenter()
        removeCheckTypingTaskFromHandler()
        mHandler.removeCallbacksAndMessages(null)
        if (!mAnimDotsDisposable.isDisposed) mAnimDotsDisposable.dispose()
        // clear() disposes every pending message-preparation subscription and leaves the composite
        // reusable.
        notifyDisposables.clear()
        headerShowTimerDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Prefers the free chat product and falls back to the regular one. The chat counts as paid
     * only when a product exists and its price is above 0. For example, a free product priced 0
     * reports unpaid even if a paid product also exists.
     */
    private fun trackPaidChat() {
        val chatProduct = ExpertExtensions.getFreeChatProduct(mExpertDetails) ?: ExpertExtensions.getChatProduct(mExpertDetails)
        val microCategory = getString(R.string.expertPaidChatOrCall)
        AdjustHelper.trackChat(chatProduct != null && chatProduct.price.price > 0, microCategory)
    }

    override fun backButtonPress() = onBackPressed()

    /**
     * Runs 6000 ms after the last typing event. It hides the typing bar, stops the dot animation
     * and clears the started flag, so the next typing event starts a new animation. If the view is
     * gone, requireView throws IllegalStateException, which is caught and printed here.
     */
    private var mCheckingIfExpertTyping: Runnable = Runnable {
        try {
            Logger.d(TAG, "Stop counter for 6000 Milliseconds")
            requireView().findViewById<ConstraintLayout>(R.id.chatBottomOpponentActionLayout)?.visibility = View.GONE
            mAnimDotsDisposable.dispose()
            mAnimDotsStarted = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Decremented on each setChatHasConnection call.
     */
    private var mFirstConnectionCount = 1

    /**
     * Adds the placeholder row only to an empty list, so it always sits at index 0. Elsewhere,
     * itemCount > 1 therefore means at least one real entry exists besides the placeholder.
     */
    private fun addFirstEmptyItem() {
        if (mAdapter.itemCount == 0) {
            mAdapter.add(ChatMessage(ChatViewTypeEnum.EMPTY_MSG, "", "", null, 0), ChatTopEmptyPresenter::class.java)

            notifyAdapterDataSetChanged()
        }
    }

    /**
     * A disposed placeholder until subscribeBus replaces it on each onResume.
     */
    private var mRxBusDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the keys hour, minute and second. prepareFlowNotificationMessage reads it as its Map
     * argument. initTimerVals, timeToShow and presentEndFlowNotification write it.
     */
    private var mTimeMap = HashMap<String, Int>(4)

    /**
     * Zeroes the time map, so a leave notice that arrives before any billing update reads 0 for
     * every unit.
     */
    private fun initTimerVals() {
        mTimeMap["hour"] = 0
        mTimeMap["minute"] = 0
        mTimeMap["second"] = 0
    }

    /**
     * How long the chat info header stays visible after joining or scrolling, in milliseconds
     * (4000).
     */
    private val headerShowTime = 4 * 1000L
    private var headerShowTimerDisposable: Disposable = Disposables.disposed()

    /**
     * Collects the subscriptions started by notifyAdapterDataSetChanged so onDestroy can cancel
     * those still running.
     */
    private var notifyDisposables = CompositeDisposable()


    /**
     * Formats the send time of an own message as time of day only, with no date part.
     */
    private fun prepareOutcomingMessageTitle(timeStamp: Long): String {
        val date = Date(timeStamp)
        val h = DatePickerFragment.DateFormat.HHmm.format(date)
        return h

    }

    /**
     * Elapsed time is cut to whole hours by integer division. Under 6 hours the "today" template
     * gets only the time. Otherwise the other template gets the date and then the time, with
     * month-first order when DebugMenu.isCircle() is true and day-first otherwise. For example, 5
     * h 59 min ago gives 5, so the "today" template is used, while exactly 6 h uses the date
     * template. A timestamp in the future gives a negative value and also lands in "today".
     */
    private fun prepareIncomingMessageTitle(messageStamp: Long): String {

        val elapsed = System.currentTimeMillis() - messageStamp

        if (elapsed / 1000 / 60 / 60 < 6) {
            return String.format(
                Localization.getString(R.string.chat_flow_timestamp_today),
                DatePickerFragment.DateFormat.HHmm.format(Date(messageStamp))
            )


        } else {
            return String.format(
                Localization.getString(R.string.chat_flow_timestamp_not_today),
                if (DebugMenu.isCircle()) DatePickerFragment.DateFormat.MMDDYYYY.format(Date(messageStamp))
                else DatePickerFragment.DateFormat.DDMMYYYY.format(Date(messageStamp)),
                DatePickerFragment.DateFormat.HHmm.format(Date(messageStamp))
            )

        }

    }


    /**
     * Picks the notification row title for each type, and returns an empty title for any other
     * type. For a closed connection, the checks run in a fixed order: member logout conditions
     * first, then expert logout, then the inactivity flag (only an explicit true), and finally the
     * generic end title.
     */
    private fun prepareFlowNotificationTitle(
        notifType: ChatViewTypeEnum,
        chatClosedByInactivity: Boolean?, message: Message?
    ): String {
        when (notifType) {
            ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE -> {
                return String.format(
                    Localization.getString(R.string.chat_flow_notification_title_reader_joined),
                    mExpertName
                )
            }

            ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE -> {
                return Localization.getString(R.string.chat_flow_notification_title_reader_left)
            }

            ChatViewTypeEnum.NOTIFICATION_CONNECTION_CLOSED -> {
                val cond = message?.body?.data?.conditionNo
                if (cond == Conditions.MEMBER_LOGOUT.type || cond == Conditions.MEMBER_LOGOUT_BEFORE_CHAT.type)
                    return Localization.getString(R.string.chat_flow_notification_title_user_left)

                if (cond == Conditions.EXPERT_LOGOUT.type || cond == Conditions.EXPERT_LOGOUT_WITHOUT_MSG.type)
                    return Localization.getString(R.string.chat_flow_notification_title_reader_left)

                if (chatClosedByInactivity == true) return Localization.getString(R.string.chat_flow_inactivity_title)
                return Localization.getString(R.string.chat_flow_end_message_title)
            }

            ChatViewTypeEnum.NOTIFICATION_CHAT_ENDED -> {
                return Localization.getString(R.string.chat_flow_end_message_title)
            }

            ChatViewTypeEnum.NOTIFICATION_WARNING_LIMIT,
            ChatViewTypeEnum.NOTIFICATION_WARNING_TIMEOUT -> {
                return Localization.getString(R.string.chat_flow_warning_limit_header)
            }


            else -> return ""
        }
    }

    /**
     * Builds the notification row body. Leave and closed types need obj to be the time map. The
     * warning types need obj to be a Message, whose limitLeft is formatted into the template. Any
     * other combination yields an empty body.
     */
    private fun prepareFlowNotificationMessage(
        notifyType: ChatViewTypeEnum,
        obj: Any?,
        chatClosedByInactivity: Boolean?,
        message: Message?
    ): String {


        when (notifyType) {
            ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE -> {
                return Localization.getString(
                    R.string.chat_top_and_flow_notification_message_reader_joined
                )
            }

            ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE,
            ChatViewTypeEnum.NOTIFICATION_CONNECTION_CLOSED -> {
                return if (obj is Map<*, *>) {
                    val conditionNo = message?.body?.data?.conditionNo
                    // The order matters: max duration and blocked member win over the inactivity
                    // flag. Only an explicit false gives the "reader left" text with hours,
                    // minutes and seconds; null or true gives the inactivity text with total minutes
                    // and seconds only.
                    when {
                        conditionNo == Conditions.MAX_DURATION_REACHED.type -> Localization.getString(
                            R.string.chat_flow_notification_max_duration
                        )
                        conditionNo == Conditions.MEMBER_BLOCKED.type -> Localization.getString(
                            R.string.chat_flow_notification_member_blocked
                        )
                        chatClosedByInactivity == false -> String.format(
                            Localization.getString(R.string.chat_flow_notification_message_reader_left),
                            obj["hour"] as Int?, obj["minute"] as Int?, obj["second"] as Int?
                        )
                        else -> String.format(
                            Localization.getString(R.string.chat_flow_inactivity_message),
                            (obj["hour"] as Int? ?: 0) * 60 + (obj["minute"] as Int? ?: 0), obj["second"] as Int?
                        )
                    }
                } else ""
            }

            ChatViewTypeEnum.NOTIFICATION_WARNING_LIMIT,
            ChatViewTypeEnum.NOTIFICATION_WARNING_TIMEOUT -> {
                // Only the two warning types reach the inner when, so mText is always replaced by
                // one of the two templates.
                if (obj is Message) {
                    var mText = ""
                    when (notifyType) {
                        ChatViewTypeEnum.NOTIFICATION_WARNING_LIMIT ->
                            mText = Localization.getString(R.string.chat_flow_warning_limit)
                        ChatViewTypeEnum.NOTIFICATION_WARNING_TIMEOUT ->
                            mText = Localization.getString(R.string.chat_flow_warning_timeout)
                        else -> {
                        }
                    }
                    return String.format(mText, obj.body?.data?.limitLeft)
                } else return ""
            }

            else -> {
            }
        }
        return ""
    }

    /**
     * Fills the header labels and the input hint from Localization. Views missing from the layout
     * are skipped through the safe calls.
     */
    override fun localize() {

        requireView().findViewById<TextView>(R.id.chatHeaderChattime)?.text =
            Localization.getString(R.string.chat_flow_time_title)

        requireView().findViewById<TextView>(R.id.chatHeaderPrice)?.text =
            Localization.getString(R.string.chat_flow_price_title)

        requireView().findViewById<TextView>(R.id.chatHeaderDuration)?.text =
            Localization.getString(R.string.chat_flow_duration_title)

        requireView().findViewById<AppCompatEditText>(R.id.chatBottomTextInputField)?.hint =
            Localization.getString(R.string.chat_flow_send_hint)

    }

    /**
     * Labels get the medium font, values and the input field the regular font, and the typing text
     * the italic font.
     */
    override fun setFonts() {
        super.setFonts()

        ViewExtensions.setFont(
            listOf<TextView?>(
                requireView().findViewById<TextView>(R.id.chatTopNotificationMessage),
                requireView().findViewById(R.id.chatHeaderChattime),
                requireView().findViewById(R.id.chatHeaderPrice),
                requireView().findViewById(R.id.chatHeaderDuration)
            ), FontType.MEDIUM_AUTO.font
        )

        ViewExtensions.setFont(
            listOf<TextView?>(
                requireView().findViewById<TextView>(R.id.chatHeaderPriceVal),
                requireView().findViewById<TextView>(R.id.chatHeaderDurationVal),
                requireView().findViewById<TextView>(R.id.chatHeaderChattimeVal),
                requireView().findViewById<AppCompatEditText>(R.id.chatBottomTextInputField)
            ), FontType.REGULAR_AUTO.font
        )

        requireView().findViewById<AppCompatTextView>(R.id.chatBottomOpponentActionTyping)?.let {
            ViewExtensions.setFont(
                it, FontType.ITALIC_AUTO.font
            )
        }
    }


    /**
     * stackFromEnd keeps a short list pinned to the bottom, next to the input field. The scroll
     * listener is attached to each newly created RecyclerView, while the adapter is reused.
     */
    private fun initRecyclerView() {
        if (!::mAdapter.isInitialized) {
            mAdapter = PresenterAdapter<Any>().also { it.setOnItemClickListener(this) }
        }
        val rv: RecyclerView? = requireView().findViewById(R.id.chatList)

        rv?.let { view ->
            var llm = VelmerenLinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            llm.stackFromEnd = true
            view.layoutManager = llm
            view.adapter = mAdapter
            view.addOnScrollListener(mScrollListener)
        }

    }

    /**
     * The expert photo is loaded into both the header avatar and the typing-bar avatar. The !!
     * calls throw if the layout lacks those views. The price uses the same free-then-regular
     * product choice as trackPaidChat. The send button runs handleUserMessageSend, while the
     * attach button only logs.
     */
    private fun initViews() {

        //Expert Image
        mExpertDetails.photo?.let { url ->
            requireView().findViewById<ImageView>(R.id.chatHeaderImage)!!.let {
                ImageExtensions.loadCircularImage(it, url, mExpertDetails.facePosition)
            }


            requireView().findViewById<AppCompatImageView>(R.id.chatBottomOpponentActionImage)!!
                .let {
                    ImageExtensions.loadCircularImage(it, url, mExpertDetails.facePosition)
                }
        }

        val chatProduct = ExpertExtensions.getFreeChatProduct(mExpertDetails) ?: ExpertExtensions.getChatProduct(mExpertDetails)
        chatProduct?.price?.let {
            val valToShow = it.price.toFloat()

            requireView().findViewById<TextView>(R.id.chatHeaderPriceVal)?.let {
                it.text = ViewHelper.localize(valToShow, true, false)
            }


        }

        requireView().findViewById<AppCompatImageButton>(R.id.chatBottomSend)
            ?.setOnClickListener {
                Logger.d(TAG, "chatBottomSend is clicked")

                handleUserMessageSend()
            }


        requireView().findViewById<AppCompatImageButton>(R.id.chatBottomAttach)
            ?.setOnClickListener {
                Logger.d(TAG, "chatBottomAttach is clicked")
            }


        notifyAdapterDataSetChanged()
        // Jumps to the last item. With an empty adapter this passes -1.
        requireView().findViewById<RecyclerView>(R.id.chatList)?.scrollToPosition(mAdapter.itemCount - 1)

        // Runs on every edit, including the clear after sending. It refreshes the send icon and
        // reports typing to the presenter each time.
        requireView().findViewById<AppCompatEditText>(R.id.chatBottomTextInputField)
            ?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    checkInputTextField()
                    mPresenter.userIsTyping()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

        // The info header hides while the keyboard is open and returns when it closes. The
        // returned remover is kept for onDestroyView.
        removeKeyboardListener = KeyboardUtils.addKeyboardToggleListener(getLifecycleActivity()) { show ->
            Logger.d(TAG, "Keyboard show: $show")
            if (show) {
                keyboardOpen = true
                showChatInfoHeader(show = false)
            } else {
                keyboardOpen = false
                showChatInfoHeader(show = true)

            }
        }

        // Hides the back button (which shows the right text icon instead) 200 ms after setup. The
        // post is dropped if onDestroy runs first.
        mHandler.postDelayed({
            showBackButton(showBackButton = false)
        }, 200)
    }

    /**
     * The send icon is active only when the field holds text and the websocket is connected.
     * Otherwise it shows the inactive drawable.
     */
    internal fun checkInputTextField() {
        requireView().findViewById<AppCompatEditText>(R.id.chatBottomTextInputField)?.let {
            if (it.text?.isNotEmpty() == true && !mPresenter.isWebSocketNotConnected) {
                requireView().findViewById<AppCompatImageButton>(R.id.chatBottomSend)
                    ?.setImageResource(R.drawable.button_chat_sending_active)

            } else {
                requireView().findViewById<AppCompatImageButton>(R.id.chatBottomSend)
                    ?.setImageResource(R.drawable.button_chat_sending_inactive)

            }
        }
    }


    /**
     * Each call re-posts the 6000 ms hide task, so the bar stays visible as long as typing events
     * keep arriving less than 6 s apart. It also stays visible if such an event reports false.
     * Only the first event after a reset starts the dot animation.
     */
    override fun handleOpponentIsTyping(isTyping: Boolean) {

        getLifecycleActivity()?.runOnUiThread {
            Logger.d(TAG, "handleOpponentIsTyping, isTyping: $isTyping")

            //Show/Hide Opponent Typing View
            requireView().findViewById<ConstraintLayout>(R.id.chatBottomOpponentActionLayout)
                ?.visibility = if (isTyping) View.VISIBLE else View.GONE
            requireView().findViewById<RecyclerView>(R.id.chatList)?.scrollToPosition(mAdapter.itemCount - 1)

            removeCheckTypingTaskFromHandler()
            mHandler.postDelayed(mCheckingIfExpertTyping, 6000)
            val msg = String.format(Localization.getString(R.string.chat_flow_opponent_is_typing), mExpertName)
            if (!mAnimDotsStarted) animateDots(msg)
        }
    }

    /**
     * Ticks every 300 ms, starting at once, on the main thread. The counter runs 1,2,3,4,5,0.
     * Counts 1 to 3 append that many dots. Count 4 appends three dots and then deletes one, giving
     * two. Count 5 deletes twice, giving one. Count 0 shows only the prefix. The visible cycle is
     * therefore ., .., ..., .., ., none, repeating every 1.8 s.
     */
    private fun animateDots(messagePrefix: String) {
        dotsCount = 0
        mAnimDotsStarted = true
        Logger.d("Animation Start observable")
        mAnimDotsDisposable = Observable.interval(0, 300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Long> {
                dotsCount++;
                dotsCount %= 6
                val sb = StringBuffer(
                    messagePrefix
                )
                for (i in 0 until dotsCount) {
                    if (i < 3) sb.append('.')
                    else sb.delete(sb.length - 2, sb.length - 1)
                }
                requireView().findViewById<AppCompatTextView>(R.id.chatBottomOpponentActionTyping)?.text =
                    sb.toString();
            }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * Cancels only the pending typing-hide task. Other handler posts are left in place.
     */
    private fun removeCheckTypingTaskFromHandler() {
        mHandler.removeCallbacks(mCheckingIfExpertTyping)
    }

    /**
     * A body whose text is null or empty is dropped. A message flagged as one's own is the server
     * echo of a message that was already added locally at send, so it only triggers the billing
     * notice. An incoming message cancels the pending typing hide. receiveTimeUTC is
     * force-unwrapped and throws if missing. Vibration happens only for messages created at most
     * two minutes ago, so older history does not vibrate.
     */
    override fun handleReceivedMessage(message: Message, myMessage: Boolean) {
        getLifecycleActivity()?.runOnUiThread {
            val bod = message.body
            if (bod != null && bod.data?.text.isNullOrEmpty()) return@runOnUiThread

            //Check if my sent message delivered to server
            if (myMessage) {
                showNotificationIfNoBillingYet()
                return@runOnUiThread
            }

            //Hide IsTyping Panel
            removeCheckTypingTaskFromHandler()

            Logger.d(TAG, "handleReceivedMessage, message received: $message")
            bod?.let {
                mAdapter.add(
                    ChatMessage(
                        ChatViewTypeEnum.INCOMING_MESSAGE,
                        it.data?.text.toString(),
                        prepareIncomingMessageTitle(it.data?.receiveTimeUTC!!),


                        mExpertDetails, message.background,
                        timeStamp = it.timestampUTC
                    ),
                    ChatIncomingMessagePresenter::class.java
                )


            }
            notifyAdapterDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.chatList)
                ?.scrollToPosition(mAdapter.itemCount - 1)

            showNotificationHeader(false)
            if (checkMessageCreationTimeNotLongAgo(message)) {
                vibrate(VibrationType.TRIPLE_SHORT)
            }
        }
    }

    // True if the message was created at most two minutes ago
    private fun checkMessageCreationTimeNotLongAgo(message: Message): Boolean {
        // A null body gives false. diff is in milliseconds: exactly 120000 counts as recent, and a
        // timestamp in the future gives a negative diff, which also counts as recent.
        val bod = message.body
        var deltaTimeOK = false
        if (bod != null) {
            val timestampUTCLong = bod.timestampUTC
            val currentTime = System.currentTimeMillis()

            val diff = currentTime - timestampUTCLong
            if (diff <= 120000)
                deltaTimeOK = true
        }
        return deltaTimeOK
    }


    /**
     * Before billing starts, the top panel switches to the first-message charging notice. The row
     * shows the trimmed text with the local send time, while the presenter receives the untrimmed
     * text. The field is read before it is cleared, and the clear fires the text watcher, which
     * sets the send icon back to inactive.
     */
    private fun handleUserMessageSend() {
        if (!sendButtonCanBePressed()) return

        if (!mPresenter.billingStarted) {
            requireView().findViewById<View>(R.id.chatTopNotificationInclude)
                ?.setTopNotificationPanel(ChatNotificationTypeEnum.CHARGING_EXPERT_FIRST_MESSAGE)
        }

        requireView().findViewById<AppCompatEditText>(R.id.chatBottomTextInputField)?.let {

            mAdapter.add(
                ChatMessage(
                    ChatViewTypeEnum.OUTCOMING_MESSAGE,
                    message = it.text.toString().trim(),
                    title = prepareOutcomingMessageTitle(
                        Date().time
                    ),
                    background = R.drawable.chat_message_outcomming
                ),
                ChatOutcomingMessagePresenter::class.java
            )
            notifyAdapterDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.chatList)
                ?.scrollToPosition(mAdapter.itemCount - 1)

            mPresenter.prepareAndSendMessage(it.text.toString())
            it.text?.clear()
        }
    }

    /**
     * Returns false when the field is missing, when the trimmed text is empty, or when the
     * websocket is not connected.
     */
    private fun sendButtonCanBePressed(): Boolean {
        if (requireView().findViewById<AppCompatEditText>(R.id.chatBottomTextInputField) == null)
            return false

        val textToBeSent = requireView()
            .findViewById<AppCompatEditText>(R.id.chatBottomTextInputField)?.text?.trim()
        if (textToBeSent.isNullOrEmpty()) return false
        return !mPresenter.isWebSocketNotConnected
    }


    /**
     * Starts the 4 s auto-hide of the info header and appends a join notice whose title carries
     * the expert name.
     */
    override fun handleOpponentJoinChat(message: Message) {
        getLifecycleActivity()?.runOnUiThread {
            Logger.d(TAG, "handleReceivedMessage, message received: $message")

            //Show Chat Info Header for some Time
            hideChatInfoHeaderWithTimer()

            //Show NOTIFICATION_JOIN_MESSAGE
            mAdapter.add(
                ChatMessage(
                    ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE,
                    prepareFlowNotificationMessage(ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE, null, null, message),
                    prepareFlowNotificationTitle(ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE, null, message),
                    mExpertDetails, message.background
                ), ChatNotificationPresenter::class.java
            )

            notifyAdapterDataSetChanged()

            requireView().findViewById<RecyclerView>(R.id.chatList)
                ?.scrollToPosition(mAdapter.itemCount - 1)
        }

    }

    /**
     * Shows both top panels and writes the elapsed time into the header. It then appends a leave
     * notice with the inactivity flag set to false, which selects the reader-left text with hours,
     * minutes and seconds taken from the latest mTimeMap values.
     */
    override fun handleOpponentLeftChat(message: Message) {
        getLifecycleActivity()?.runOnUiThread {
            Logger.d(TAG, "handleReceivedMessage, message received: $message")


            //Show chatTopNotificationInclude
            showNotificationHeader(show = true)

            //Show Header
            showChatInfoHeader(show = true)
            requireView().findViewById<TextView>(R.id.chatHeaderChattimeVal)?.text =

                timeCounterBuilder()

            //Show NOTIFICATION_LEAVE_MESSAGE
            mAdapter.add(
                ChatMessage(
                    ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE,
                    prepareFlowNotificationMessage(
                        ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE,
                        mTimeMap, false, message
                    ),
                    prepareFlowNotificationTitle(ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE, null, message),
                    mExpertDetails, message.background
                ), ChatNotificationPresenter::class.java
            )

            notifyAdapterDataSetChanged()

            requireView().findViewById<RecyclerView>(R.id.chatList)
                ?.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    override fun handleWarningNotification(message: Message) {
        getLifecycleActivity()?.runOnUiThread {
            Logger.d(TAG, "handleWarningNotification, message received: $message")

            // Only a type equal to the limit warning's type selects the limit row. Any other
            // value, null included, selects the timeout row.
            val type = message.body?.data?.type

            var changeColor = ChatViewTypeEnum.NOTIFICATION_WARNING_LIMIT

            if (type != changeColor.type) {
                changeColor = ChatViewTypeEnum.NOTIFICATION_WARNING_TIMEOUT
            }
            //Show warning notification
            mAdapter.add(
                ChatMessage(
                    changeColor,
                    prepareFlowNotificationMessage(changeColor, message, null, message),
                    prepareFlowNotificationTitle(changeColor, null, message),
                    mExpertDetails, message.background
                ), ChatNotificationPresenter::class.java
            )

            notifyAdapterDataSetChanged()

            requireView().findViewById<RecyclerView>(R.id.chatList)
                ?.scrollToPosition(mAdapter.itemCount - 1)
        }
    }


    /**
     * Animates the notification panel in or out. When hiding, an info panel sitting below y 0 is
     * moved back to y 0.
     */
    internal fun showNotificationHeader(show: Boolean) =

        requireView().findViewById<View>(R.id.chatTopNotificationInclude)?.let {
            it.showViewWithAnimation(show)


            requireView().findViewById<View>(R.id.chatTopChatInfoInclude)?.let {
                if (it.y > 0 && !show) it.y = 0F
            }

        }


    /**
     * Until the opponent joins, the info header is always shown, whatever the argument, and no
     * hide timer starts. After joining, showing moves the notification panel (to minus its height
     * when it sits above 0, otherwise to 0) and restarts the 4 s auto-hide. Hiding animates the
     * info panel out.
     */
    internal fun showChatInfoHeader(show: Boolean) {
        if (!mPresenter.opponentJoinedChat()) {
            requireView().findViewById<View>(R.id.chatTopChatInfoInclude)?.let {
                it.showViewWithAnimation(true)
            }
            return
        }

        if (show) {
            requireView().findViewById<View>(R.id.chatTopNotificationInclude)?.let {
                it.showViewWithAnimation(if (it.y < 0) -it.height.toFloat() else 0F)
            }
        } else {

            requireView().findViewById<View>(R.id.chatTopChatInfoInclude)?.let {
                it.showViewWithAnimation(false)
            }
        }

        if (show && mPresenter.opponentJoinedChat()) {
            hideChatInfoHeaderWithTimer()
        }
    }

    /**
     * Disposing the previous timer means only the latest call fires, so each call pushes the hide
     * back to 4 s after itself.
     */
    private fun hideChatInfoHeaderWithTimer() {
        headerShowTimerDisposable.dispose()
        headerShowTimerDisposable = Completable.timer(headerShowTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                requireView().findViewById<View>(R.id.chatTopChatInfoInclude)?.let {
                    //Hide only if view is not removed
                    showChatInfoHeader(show = false)
                }
            }, { it.printStackTrace() })
    }


    /**
     * With a message whose condition is the expert's initial timeout, the screen is left and a
     * dialog explains that the expert did not accept. Other messages get the end notice. Without a
     * message, the end notice is shown only if the chat time view still exists.
     */
    override fun handleChatEnded(timeToShow: Long, chatClosedByInactivity: Boolean?, message: Message?) {
        getLifecycleActivity()?.runOnUiThread {
            Logger.d(TAG, "handleChatEnded, Chat is ended (msg from server). Time: $timeToShow")

            if (message != null) {
                val cond = message.body?.data?.conditionNo
                if(cond == Conditions.EXPERT_INITIAL_TIMEOUT.type){
                    Logger.d(TAG, "handleChatEnded, Chat is ended because Expert has not Accepted the Chat")
                    backButtonPress()
                    DialogFactory.createSuccessDialog(Localization.getString(R.string.chat_messagebox_reader_not_accepted),
                        Localization.getString(R.string.chat_flow_warning_timeout_header)).show()
                } else presentEndFlowNotification(timeToShow, chatClosedByInactivity, message)
            } else if (requireView().findViewById<TextView>(R.id.chatHeaderChattimeVal) != null) {
                presentEndFlowNotification(timeToShow, chatClosedByInactivity)
            }
        }
    }


    /**
     * timeToShow is taken in seconds here. For example, 3725 sets mTimeMap to 1, 2, 5, and the
     * header reads "1h 2m 5s". The row uses the leave type but takes its texts from the
     * closed-connection branches. Afterwards the back button is shown, both top panels and the
     * input are hidden, and the header is kept from returning. runOnUiThread runs the block
     * immediately when already on the UI thread, as it is when coming from handleChatEnded.
     */
    private fun presentEndFlowNotification(
        timeToShow: Long,
        chatClosedByInactivity: Boolean?,
        message: Message? = null
    ) {
        getLifecycleActivity()?.let {
            it.runOnUiThread {

                mTimerVal = timeToShow
                requireView().findViewById<TextView>(R.id.chatHeaderChattimeVal)?.text =
                    timeCounterBuilder()

                mTimeMap["hour"] = getHours(timeToShow).toInt();
                mTimeMap["minute"] = getMinutes(timeToShow).toInt();
                mTimeMap["second"] = getSeconds(timeToShow).toInt();

                mAdapter.add(
                    ChatMessage(
                        ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE,
                        prepareFlowNotificationMessage(
                            ChatViewTypeEnum.NOTIFICATION_CONNECTION_CLOSED,
                            mTimeMap, chatClosedByInactivity, message
                        ),
                        prepareFlowNotificationTitle(
                            ChatViewTypeEnum.NOTIFICATION_CONNECTION_CLOSED,
                            chatClosedByInactivity,
                            message
                        ),
                        mExpertDetails, message?.background ?: R.drawable.chat_message_incomming
                    ), ChatNotificationPresenter::class.java
                )
                notifyAdapterDataSetChanged()
                requireView().findViewById<RecyclerView>(R.id.chatList)
                    ?.scrollToPosition(mAdapter.itemCount - 1)
                showBackButton()

                //Hide Top/Inner Panels
                showNotificationHeader(show = false)
                // Force-unwrapped, so this throws if the layout lacks the info panel.
                requireView().findViewById<View>(R.id.chatTopChatInfoInclude)!!.visibility = View.GONE

                mDepricateShowingHeader = true
                //Hide InputTextView
                hideInputLayout()
            }
        }
    }


    /**
     * Shorthand that shows the back button and hides the right text icon.
     */
    private fun showBackButton() = showBackButton(showBackButton = true)

    /**
     * Row clicks are only logged.
     */
    override fun onItemClick(message: Any, view: View, position: Int) {
        Logger.d(TAG, "ChatFragment, item clicked")
    }

    /**
     * Reads mTimerVal in seconds. Hours appear only when they are non-zero. For example, 3725
     * gives "1h 2m 5s" and 125 gives "2m 5s". Minutes and seconds print as 0 when mTimerVal is not
     * positive.
     */
    private fun timeCounterBuilder(): StringBuilder {
        val sb = StringBuilder()
        getHours(mTimerVal).let {
            if (it != 0L) sb.append(if (mTimerVal > 0) getHours(mTimerVal) else 0)
                .append("h ")
        }
        return sb.append(if (mTimerVal > 0) getMinutes(mTimerVal) else 0).append("m ")
            .append(if (mTimerVal > 0) getSeconds(mTimerVal) else 0).append("s")
    }

    /**
     * Ends the chat from the client side: the input is hidden, the back button shown, a
     * cannot-reconnect notice is appended, and the info header is asked to hide.
     */
    override fun handleReconnectionUnsuccessful() {
        getLifecycleActivity()?.runOnUiThread {
            Logger.d(TAG, "handleReconnectionUnsuccessful, reconnection is stopped")

            //Hide InputTextView
            hideInputLayout()
            //Show back button and hide End button
            showBackButton()

            mAdapter.add(
                ChatMessage(
                    ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE,
                    Localization.getString(R.string.chat_flow_cannot_reconnect_message_text),
                    Localization.getString(R.string.chat_flow_cannot_reconnect_message_title),
                    mExpertDetails, R.drawable.chat_message_incomming
                ), ChatNotificationPresenter::class.java
            )

            notifyAdapterDataSetChanged()

            requireView().findViewById<RecyclerView>(R.id.chatList)?.scrollToPosition(
                mAdapter.itemCount - 1
            )

            //Hide Header
            showChatInfoHeader(show = false)
        }
    }


    /**
     * An empty adapter is refreshed directly. Otherwise the presenter prepares the messages on the
     * computation scheduler, and notifyDataSetChanged runs on the main thread once that finishes.
     * The resulting list is ignored. Each call adds a subscription, so several preparations can
     * overlap.
     */
    private fun notifyAdapterDataSetChanged() {

        if (mAdapter.itemCount == 0) {
            mAdapter.notifyDataSetChanged()
            return
        }

        val listCallback = { _: List<ChatMessage> -> mAdapter.notifyDataSetChanged() }


        val updateObservable = Single.just(mAdapter).flatMap { mPresenter.prepareMessagesToShow(it) }
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listCallback(it) }, { it.printStackTrace() })

        notifyDisposables.add(updateObservable)

    }

    /**
     * Zero-padded mm:ss, with an hh: prefix only when hours are non-zero. For example, 3725 gives
     * "01:02:05" and 65 gives "01:05". It also stores the three parts into mTimeMap, which is how
     * a later leave notice gets the latest duration.
     */
    private fun timeToShow(time: Long): StringBuilder {
        val sb = StringBuilder()
        getHours(time).let {
            if (it != 0L) sb.append(String.format("%1\$02d", it))
                .append(":")
        }
        val minutes = getMinutes(time)
        val seconds = getSeconds(time)
        sb.append(String.format("%1\$02d", minutes)).append(":")
            .append(String.format("%1\$02d", seconds))

        mTimeMap["hour"] = getHours(time).toInt();
        mTimeMap["minute"] = minutes.toInt();
        mTimeMap["second"] = seconds.toInt();

        return sb
    }

    /**
     * The three helpers split a count of seconds. For example, 3725 gives 1 hour, 2 minutes and 5
     * seconds.
     */
    private fun getHours(time: Long): Long {
        return time / 60 / 60
    }

    private fun getMinutes(time: Long): Long {
        return time / 60 % 60
    }

    private fun getSeconds(time: Long): Long {
        return time % 60
    }


    /**
     * Names up to 21 characters are kept as they are. Longer ones are cut to their first 20
     * characters plus an ellipsis.
     */
    override fun getTitle(): String =
        if (mExpertName.length > 21) "${mExpertName.substring(0, 20)}\u2026" else mExpertName

    /**
     * Written only by showBackButton. onResume reads it to restore the right text icon.
     */
    var mBackButtonShown = false
        private set

    /**
     * Triggered by the finish bus event. With any entry beyond the top placeholder, a confirmation
     * dialog asks first: confirming closes the connection without leaving the screen, and
     * cancelling just dismisses it. With only the placeholder (or nothing), the connection is
     * closed and the screen is left right away. The flag blocks a second dialog while one is open.
     */
    private fun onFinishChatButtonClicked(): Any? {
        if (mDialogIsAlredyShown) return returnTransition

        Logger.d(TAG, "onFinishChatButtonClicked")

        if (mAdapter.itemCount > 1) {
            mDialogIsAlredyShown = true
            mCustomDialog =
                DialogFactory.createAlertDialog(Localization.getString(R.string.chat_flow_end_message_text),
                    Localization.getString(R.string.chat_flow_end_message_title),
                    object : DialogFactory.SuccessHandler {
                        override fun onSuccess() {
                            mDialogIsAlredyShown = false
                            closeConnection()
                        }
                    }).setOkText(Localization.getString(R.string.chat_flow_end_button_yes))
                    .setCancelText(Localization.getString(R.string.chat_flow_end_button_cancel))

            mCustomDialog.setCancelClickListener {
                mDialogIsAlredyShown = false
                mCustomDialog.dismiss()
            }
            mCustomDialog.show()
        } else {
            closeConnection(pressBack = true)
        }
        return Unit
    }


    /**
     * Acts only when the host is MainActivity. The home icon and the right text icon are always
     * set to opposite states.
     */
    private fun showBackButton(showBackButton: Boolean) = (getLifecycleActivity() as? MainActivity)?.apply {
        mBackButtonShown = showBackButton

        dummyDrawer?.toolbar?.showHomeIcon(showBackButton)

        dummyDrawer?.toolbar?.showRightTextIcon(!showBackButton)
    }

    /**
     * False when there is no activity or the activity is not MainActivity.
     */
    override val internetConnected: Boolean
        get() = (getLifecycleActivity() as? MainActivity)?.getInternetConnected() ?: false

    /**
     * Returns early when the notification panel is missing. On the UI thread it refreshes the send
     * icon, and on connection loss it shows the notification panel unless the end notice has
     * already been shown. A restored connection does not hide the panel here.
     */
    override fun setChatHasConnection(haveConnection: Boolean) {
        val view = requireView().findViewById<View>(R.id.chatTopNotificationInclude) ?: return


        if (--mFirstConnectionCount > 0) return

        getLifecycleActivity()?.runOnUiThread {
            checkInputTextField()
            if (!haveConnection && !mDepricateShowingHeader) view.showViewWithAnimation(true)
        }
    }

    /**
     * Called when the server echoes one of the user's own messages. After 100 ms, the charging
     * notice is shown if real entries exist and billing still has not started, and the
     * waiting-for-expert notice is shown if only the placeholder is there. The notification header
     * is shown in either case.
     */
    internal fun showNotificationIfNoBillingYet() {
        if (mPresenter.billingStarted) return
        mHandler.postDelayed({

            if (mAdapter.itemCount > 1) {
                if (!mPresenter.billingStarted) {
                    requireView().findViewById<View>(R.id.chatTopNotificationInclude)
                        ?.setTopNotificationPanel(ChatNotificationTypeEnum.CHARGING_EXPERT_FIRST_MESSAGE)
                }
            } else {
                requireView().findViewById<View>(R.id.chatTopNotificationInclude)
                    ?.setTopNotificationPanel(ChatNotificationTypeEnum.WAIT_FOR_EXPERT_CONNECTION)
            }
            showNotificationHeader(true)
        }, 100)
    }

    /**
     * Input is in milliseconds. For example, 3725000 becomes 3725 seconds and shows "01:02:05". It
     * also updates mTimerVal and, through timeToShow, mTimeMap.
     */
    override fun updateBillingTimerView(timeToShow: Long) {
        val seconds = timeToShow / 1000
        mTimerVal = seconds

        requireView().findViewById<TextView>(R.id.chatHeaderDurationVal)?.text =
            timeToShow(seconds)

    }

    /**
     * The back press waits until the presenter invokes the callback after sending the close
     * command.
     */
    private fun closeConnection(pressBack: Boolean = false) {
        mPresenter.closeChatCommandToWebsocket {
            if (pressBack) onBackPressed()
        }
    }

    /**
     * No sound plays when either the media or the ring volume is muted.
     */
    override fun playSound(soundRes: GeneralSoundTypes) {
        context?.let {
            if (SoundUtils.isMediaSoundMuted(it) || SoundUtils.isRingSoundMuted(it)) return
            mMediaPlayer.play(soundRes, it)
        }
    }

    /**
     * Vibrates only when the media or ring volume is muted, which is the reverse of playSound's
     * check, so the two never both fire for the same state.
     */
    override fun vibrate(vibrationType: VibrationType) {
        context?.let {
            if (SoundUtils.isMediaSoundMuted(it) || SoundUtils.isRingSoundMuted(it)) {
                mVibrator.vibrate(vibrationType)
            }
        }
    }

    /**
     * Reports a successfully established connection to the analytics trackers.
     */
    override fun trackChatSuccessfullyInitiated() {
        EventTracker.getInstance().track(
            getString(R.string.gA_Screen_Name_Chat),
            getString(R.string.gA_Category_OnConnection),
            getString(R.string.gA_Event_Success),
            getString(R.string.gA_Label_Connection_Successfully_Established)
        )
        AdjustHelper.trackExpertChat(context)
        EventTracker.getInstance().trackFirebaseEvent("initiate_chat", null)
    }

    /**
     * Toggles the progress bar on the UI thread, because the presenter may call this from another
     * thread.
     */
    override fun showProgressBar(show: Boolean) {
        getLifecycleActivity()?.runOnUiThread {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility =
                if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the error text in a dialog on the UI thread and keeps a reference to it in dialog.
     */
    override fun handledErrorsTreating(error: String) {
        getLifecycleActivity()?.runOnUiThread {
            dialog = DialogFactory.createSuccessDialog(error, "")
            dialog?.show()
        }
    }

    /**
     * Bus events are delivered on the main thread. The disposable is replaced on each onResume and
     * disposed in onPause.
     */
    private fun subscribeBus() {
        mRxBusDisposable = mEventBus.toObserverable().observeOn(AndroidSchedulers.mainThread()).subscribe({ o ->
            handlerBus(o)
        }, { e ->
            Logger.e(TAG, "ERROR: subscribeBus() in ChatFragment. Throwable message: ${e.message}")
        })
    }

    private fun autoUnsubBus() {
        mRxBusDisposable.dispose()
    }

    /**
     * Only CHAT_FINISH is handled. It records that the user ended the chat and starts the finish
     * flow.
     */
    private fun handlerBus(o: Any) {
        if (o is BusEvents) {
            when (o) {
                BusEvents.CHAT_FINISH -> {
                    mEndedByUser = true
                    onFinishChatButtonClicked()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Marks the chat finished, hides the keyboard, and hides the input bar and both top panels.
     */
    private fun hideInputLayout() {
        mChatFinished = true
        getLifecycleActivity()?.let { Extensions.hideKeyboard(it) }
        requireView().findViewById<View>(R.id.chatBottomPartLayout)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.chatTopChatInfoInclude)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.chatTopNotificationInclude)?.visibility = View.GONE
    }



    /**
     * True while the end-chat confirmation dialog is open. Both dialog buttons reset it.
     */
    private var mDialogIsAlredyShown: Boolean = false
    /**
     * Assigned only when the confirmation dialog is built.
     */
    private lateinit var mCustomDialog: CustomDialog

    /**
     * Becomes true once the input layout is hidden. It is readable from outside but writable only
     * here.
     */
    var mChatFinished: Boolean = false
        private set

}

/*
 * Drives one chat session between the local user and an expert. A GraphQL mutation through
 * ChatUseCase creates the chat room, and its response supplies the server and the ids. A websocket
 * client then carries register, who-am-I, replay, typing, text, ping and end frames as Gson JSON.
 * Incoming frames are parsed on the socket thread and posted to the main Handler, where
 * handleIncommingMessageFromServer updates nicknames, the view, billing and teardown based on each
 * frame's command. A ping loop, a 5-second heartbeat that reconnects, a one-second billing display
 * timer and an inactivity timer run alongside, and finalActionForFinishChat stops them all before
 * showEndChat reports to the view; setView must run before onCreatePresenter.
 */
package com.velmeren.shared.app.ui.chat

import android.os.Handler
import android.os.Looper
import com.velmeren.shared.IEnvironment
import com.velmeren.shared.app.ChatExpertMutation
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.doWithDelayMillisec
import com.velmeren.shared.app.domain.ChatUseCase
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.account.Account
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.sound.ChatSoundTypes
import com.velmeren.shared.app.ui.chat.models.AddressTypesEnum
import com.velmeren.shared.app.ui.chat.models.Body
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import com.velmeren.shared.app.ui.chat.models.ChatMessageBodyDataCommand
import com.velmeren.shared.app.ui.chat.models.ChatMessageTypesEnum
import com.velmeren.shared.app.ui.chat.models.Conditions
import com.velmeren.shared.app.ui.chat.models.Data
import com.velmeren.shared.app.ui.chat.models.Headers
import com.velmeren.shared.app.ui.chat.models.Message
import com.velmeren.shared.app.ui.chat.models.MessageBodyType
import com.velmeren.shared.app.ui.chat.models.Ping
import com.velmeren.shared.app.ui.chat.models.Register
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.qmail.QmailBasePresenter
import com.apollographql.apollo.api.Response
import com.common.android.utils.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.thecircle.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlin.math.abs
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake
import rx.subscriptions.CompositeSubscription

/**
 * Implements ChatContract.Presenter for the chat screen; session state lives in the mutable fields
 * below and is read and written from the main thread, the socket thread and Rx io and computation
 * threads.
 */
class ChatPresenter(
    private val mCustomApolloClient: ICustomApolloClient,
    private val mChatUseCaseImpl: ChatUseCase,
    private val mGqlHelper: GqlHelper,
    internal val mVelmerenApi: VelmerenApiRepo,
    override var mErrorResolution: GeneralErrorsResolution?,
    private val mLocalUser: ILocalUser
) : QmailBasePresenter(), ChatContract.Presenter {

    internal lateinit var mView: ChatContract.View
    /**
     * Overwritten by every parsed frame on the websocket thread, error frames included; dispatch
     * works on a local copy instead of this field.
     */
    internal lateinit var mLastReceivedDataFromServer: Message
    internal val mTAG: String = ChatPresenter::class.java.simpleName
    private lateinit var mExpertDetails: ContentItemForDetails
    internal lateinit var mHandler: Handler

    /**
     * Set once chat creation succeeds; most message builders read chatId and memberParticipantId
     * from it with !!, so they must not run before generateChatId has delivered.
     */
    internal var mChatExpertMutationResponse: Response<ChatExpertMutation.Data>? = null
    internal var mWebSocketClient: CustomWebSocketClient? = null
    /**
     * Starting from Disposables.disposed() lets the stop methods test isDisposed and dispose
     * without a null check before any timer has run.
     */
    internal var mTimerDisposable: Disposable = Disposables.disposed()
    private var mBillingTimerDisposable: Disposable = Disposables.disposed()
    internal var mHeartbitDisposable: Disposable = Disposables.disposed()

    override var allowWebsocketConnection: Boolean? = null
    internal var chatRejectedByServer = false
    internal var mBillingStartTimeStamp: Long = 0
    private var mBillingTimerStarted = false
    internal var mReconnectionConnectingStarted = false

    /**
     * Moved to RECONNECTION by startReconnectionTask; onOpen and showHaveConnection read it to
     * decide on the connection banner and the bad-connection sound.
     */
    internal var mConnectionState: ChatConnectionState = ChatConnectionState.NOT_INITIALISED
    internal val mGson: Gson = Gson()
    internal val mDisposables = CompositeDisposable()
    internal val mSubscriptions = CompositeSubscription()

    /**
     * Built once in connectToChat; every reconnect reuses it.
     */
    internal var mWebsocketEndpoint: String? = null
    internal var mMyNickname: String? = null
    internal var mOpponentNickName: String? = null

    /**
     * Last value passed to showHaveConnection, starting true, so the view is told only when
     * connectivity flips.
     */
    private var showHaveConnectionLastValue = true

    internal var reconnectionDelayDisposable = Disposables.disposed()
    /**
     * Newest chat message seen from either side; it drives duplicate suppression, the replay
     * request after reconnecting and the billing duration at chat end.
     */
    internal var mLastSuccessfulyReceivedMessage: Message? = null
    private var mConnectToChatDisposable: Disposable = Disposables.disposed()
    private var mPingDisposable: Disposable = Disposables.disposed()
    /**
     * Reconnection attempts left; each heartbeat tick that finds the socket down spends one, and
     * at zero the chat is finished instead. Only startReconnectionTask changes it.
     */
    private var reconnectioCounter = 15

    /**
     * Throttle flag for typing notifications, cleared 5 seconds after it is set.
     */
    private var mTypingDelayStarted = false
    private var appversion = ""

    /**
     * Must be called before onCreatePresenter, which reads mExpertDetails; resetting the billing
     * flag lets the billing timer start again on the next billing notification.
     */
    override fun setView(view: ChatContract.View, expertDetails: ContentItemForDetails) {
        this.mExpertDetails = expertDetails
        mView = view
        mBillingTimerStarted = false
    }

    /**
     * Creates the main-thread Handler before chat creation starts, because socket and timer
     * callbacks post to it as soon as a connection opens.
     */
    override fun onCreatePresenter(appversion: String) {
        this.appversion = appversion
        mHandler = Handler(Looper.getMainLooper())
        generateChatId(appversion)
    }

    override fun checkErrors(errorList: List<com.apollographql.apollo.api.Error>) {
        if (errorList.isEmpty()) {
            return
        }
        Logger.d(mTAG, "checkErrors: $errorList")
    }

    private fun generateChatId(appversion: String) {
        val mandatorNo = mGqlHelper.mandatorNo
        // A missing profile falls back to 0.
        val userProfileId = mLocalUser.getUserProfile2()?.no ?: 0
        val velmerenId = "velmerenAPI_${IEnvironment.getAuthId()}_${IEnvironment.getAppId()}"
        // The free chat product wins over the paid one; its parent group goes into the mutation,
        // with 200 used when no product or group is found.
        val product =
            ExpertExtensions.getFreeChatProduct(mExpertDetails) ?: ExpertExtensions.getChatProduct(
                mExpertDetails
            )

        val subscription = mChatUseCaseImpl.createChat(
            mCustomApolloClient.apolloClient()!!,
            velmerenId,
            mExpertDetails.listingNo?.toLongOrNull() ?: 0L,
            userProfileId.toLong(),
            mandatorNo,
            "APP",
            null,
            appversion,
            product?.productTypeParentGroup?.toLong() ?: 200L,
            null
        )
            .map {
                // Errors are split two ways: a chatExpert.error string is only logged and the
                // response passes on, so connectToChat shows it; GraphQL errors without that
                // string are thrown, which routes them to onCreateChatError.
                if (it.hasErrors()) {
                    val error = it.data?.chatExpert?.error
                    if (error != null) {
                        if (error.isNotEmpty()) Logger.e(
                            mTAG,
                            "ERROR: error is: $error"
                        )
                    } else it.errors?.let { errorList -> throw Exception(errorList.firstOrNull()?.message.toString()) }
                }
                return@map it
            }
            .map {
                // Stored before the hop to the main thread, so connectToChat and every later
                // message builder can read it.
                mChatExpertMutationResponse = it
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { connectToChat(it) },
                { onCreateChatError(it) }
            )
        // Tracked in mDisposables so onDestroyPresenter cancels a pending creation.
        subscription?.let { mDisposables.add(it) }
    }

    /**
     * Forwards connectivity to the view only when it differs from the last call; the
     * bad-connection sound plays on every call while the state is not RECONNECTION, whatever show
     * is.
     */
    fun showHaveConnection(show: Boolean) {
        if (show != showHaveConnectionLastValue) {
            mView.setChatHasConnection(show)
        }
        showHaveConnectionLastValue = show
        if (mConnectionState != ChatConnectionState.RECONNECTION) {
            mView.playSound(ChatSoundTypes.CHAT_BAD_CONNECTION)
        }
    }

    /**
     * A non-null chatExpert.error, even an empty one, is shown to the view and stops here;
     * otherwise the endpoint is built and connected on an io thread, since connectWebSocket blocks
     * until the handshake ends.
     */
    private fun connectToChat(response: Response<ChatExpertMutation.Data>) {
        val errormessage = response.data?.chatExpert?.error
        if (errormessage != null) {
            mView.handledErrorsTreating(errormessage)
        } else
            (Completable.create {
                response.data?.chatExpert?.let {
                    val path = it.webSocketPath ?: "/chat/v1/websocket"
                    this.mWebsocketEndpoint = if (it.chatServer!!
                            .contains("http://")
                    ) "${
                        it.chatServer.replace(
                            "http://", "ws://"
                        )
                    }:443$path" else "${
                        it.chatServer.replace(
                            "https://", "wss://"
                        )
                    }:443$path"

                    Logger.d(mTAG, "WebsocketEndpoint: $mWebsocketEndpoint")
                    connectWebSocket()
                }
            }).subscribeOn(Schedulers.io()).subscribe(
                        {
                            Logger.d(mTAG, "Connection to chat is started")
                        }, Consumer { it.printStackTrace() }
                    ).also { mConnectToChatDisposable = it }
    }

    override val isReconnectionStarted: Boolean
        get() = mReconnectionConnectingStarted

    /**
     * Receives thrown GraphQL errors and transport failures from generateChatId; the message text,
     * or the string null when there is none, goes to the view.
     */
    fun onCreateChatError(t: Throwable) {
        Logger.e(mTAG, "ERROR: due to create chat. Message: ${t.message}")
        mView.handledErrorsTreating(t.message.toString())
    }

    private fun sendToWebsocket(outString: String) {
        mWebSocketClient?.send(outString)
    }

    /**
     * Called on every ping tick. When the socket is down it ends the ping loop itself and leaves
     * recovery to the heartbeat; otherwise it sends a PING to the outbound ping prefix plus
     * chatId, with the participant id in the headers.
     */
    private fun updateStatus() {
        if (isWebSocketNotConnected) {
            stopRepeatingPingTask()
            return
        }
        val ping = Ping(
            ChatMessageTypesEnum.PING.type,
            AddressTypesEnum.OUTBOUND_PING.type + mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
            Headers(mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId)
        )
        Logger.e(mTAG, "PING sent mWebSocketClient: ${mWebSocketClient!!}")
        Logger.e(mTAG, "PING sent: ${mGson.toJson(ping)}")
        sendToWebsocket(mGson.toJson(ping))
    }

    /**
     * Disposing any previous loop first keeps a single ping loop running, since onOpen calls this
     * after every connect. An exception thrown by updateStatus ends the loop and is logged.
     */
    fun startRepeatingPingTask() {
        stopRepeatingPingTask()
        mPingDisposable = RxTimer().getInfinitRepeatingTimerObservable(CHAT_PING_INTERVAL)
            .map {
                updateStatus()
            }
            .subscribe(Consumer { }, Consumer {
                Logger.e(mTAG, "ERROR in startRepeatingPingTask: ${it.message}")
            })
    }

    fun stopRepeatingPingTask() {
        if (!mPingDisposable.isDisposed) {
            mPingDisposable.dispose()
        }
    }

    /**
     * Runs on the heartbeat thread. A connected socket or a server rejection returns early,
     * clearing the reconnection flag if set. Otherwise one attempt is spent and a fresh socket
     * connects synchronously; with 15 attempts, the sixteenth down tick, at least 80 seconds into
     * the heartbeat, tears the chat down.
     */
    fun startReconnectionTask() {
        if (!isWebSocketNotConnected || chatRejectedByServer) {
            if (mReconnectionConnectingStarted) {
                stopReconnectionTask()
            }
            return
        }

        Logger.d(mTAG, "mHeartbitDisposable: RECONNECTION is started")
        if (reconnectioCounter > 0) {
            reconnectioCounter--
            mConnectionState = ChatConnectionState.RECONNECTION
            connectWebSocket()
        } else {
            // The room parameters are logged to Crashlytics before the final teardown.
            FirebaseCrashlytics.getInstance()
                .log("CHAT Inactivity. Chat-room parameters: ${mChatExpertMutationResponse!!.data?.chatExpert?.toString()}")
            finalActionForFinishChat()
        }
    }

    fun stopReconnectionTask() {
        Logger.e(mTAG, "stopReconnectionTask: Stopped.")
        mReconnectionConnectingStarted = false
    }


    /**
     * Each call replaces the client: the old one is closed, and a new one is built and connected
     * with connectBlocking, which blocks the caller until the handshake ends; callers therefore
     * run it on io or computation threads. Its callbacks arrive on the socket library's thread.
     */
    private fun connectWebSocket() {
        if (mWebsocketEndpoint == null && mWebSocketClient!!.readyState == ReadyState.OPEN) return

        val uri: URI
        try {
            // A malformed endpoint is logged and the attempt dropped without touching the current
            // client.
            uri = URI(mWebsocketEndpoint!!)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return
        }
        val tmpClient = mWebSocketClient
        try {
            tmpClient?.close()
            mWebSocketClient = object : CustomWebSocketClient(uri) {
                // Every UI-facing step is posted to the main Handler. Register is sent before
                // who-am-I and the replay request, and the ping and heartbeat loops restart last;
                // each reconnect repeats the whole sequence.
                override fun onOpen(handshakedata: ServerHandshake?) {
                    Logger.e(mTAG, "onOpen: $uri")
                    mHandler.post {
                        if (mConnectionState == ChatConnectionState.RECONNECTION) {
                            showHaveConnection(true)
                        }
                        stopReconnectionTask()
                        registerChat()
                        requestWhoAmI()
                        fetchNotReceivedMessages()
                        startRepeatingPingTask()
                        startHeartbit()
                    }
                }

                override fun onMessage(message: String?) {
                    // Null parse results are dropped, and frames whose type is err are logged and
                    // not dispatched.
                    mLastReceivedDataFromServer = mGson.fromJson(message, Message::class.java) ?: return
                    if (hasErrors(mLastReceivedDataFromServer)) {
                        Logger.e(mTAG, "onMessage: error received: $message")
                        return
                    }
                    val received = mLastReceivedDataFromServer
                    // The local copy keeps the posted block bound to this frame even if the next
                    // frame overwrites the field before the post runs.
                    mHandler.post { handleIncommingMessageFromServer(received) }
                }

                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    Logger.e(mTAG, "onClose: $uri, code: $code, reason: $reason")
                }

                override fun onError(ex: Exception?) {
                    Logger.e(mTAG, "onError: ${ex?.message}")
                }
            }
            // A newly built client is not yet open, so this connects each time; SSL handshake
            // failures and all other exceptions go to Extensions.toCrashlyticsAndLogout.
            if (mWebSocketClient!!.readyState != ReadyState.OPEN) {
                mWebSocketClient!!.connectBlocking()
            }
            Logger.e(mTAG, "connectWebSocket: Connecting is started.")
        } catch (e: SSLHandshakeException) {
            Extensions.toCrashlyticsAndLogout(e)
            mWebSocketClient!!.close()
        } catch (e: Exception) {
            Extensions.toCrashlyticsAndLogout(e)
        }
    }

    /**
     * Server error frames carry the type err.
     */
    fun hasErrors(message: Message) = message.type == "err"

    /**
     * Sends the REGISTER frame with the app id and the version captured in onCreatePresenter;
     * skipped silently while disconnected.
     */
    fun registerChat() {
        if (isWebSocketNotConnected) {
            return
        }

        val message = Register(
            address = AddressTypesEnum.OUTBOUND_REGISTER.type + mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
            headers = Headers(mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId),
            type = ChatMessageTypesEnum.REGISTER.type,
            appid = IEnvironment.getAppId(),
            appversion = appversion
        )
        Logger.e(mTAG, "registerChat: ${mGson.toJson(message)}")

        sendToWebsocket(mGson.toJson(message))
    }

    /**
     * When the socket is down, the chat is finished locally and the callback runs. When it is up,
     * only the end command is sent and the callback runs at once; further teardown depends on
     * frames from the server, such as an END notification, which handleIncommingMessageFromServer
     * passes to unregisterChat.
     */
    override fun closeChatCommandToWebsocket(message: Message?, callback: (() -> Unit)?) {
        if (isWebSocketNotConnected) {
            finalActionForFinishChat(message)
            callback?.invoke()
            return
        }
        val sendEnd = Message(
            address = AddressTypesEnum.INBOUND_SEND_END.type,
            body = Body(
                chatId = mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
                participantId = mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId
            ),
            headers = Headers(),
            type = ChatMessageTypesEnum.SEND.type
        )
        Logger.e(mTAG, "closeChatCommandToWebsocket: ${mGson.toJson(sendEnd)}")

        sendToWebsocket(mGson.toJson(sendEnd))
        callback?.invoke()
    }

    /**
     * Handles an END notification. needUnregister decides whether the condition was already dealt
     * with, and only otherwise are UNREGISTER and the full teardown sent and run.
     */
    private fun unregisterChat(message: Message) {
        if (isWebSocketNotConnected) {
            return
        }
        if (!needUnregister(message)) return
        val request = Register(
            address = AddressTypesEnum.OUTBOUND_REGISTER.type + mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
            headers = Headers(mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId),
            type = ChatMessageTypesEnum.UNREGISTER.type,
            appid = IEnvironment.getAppId(),
            appversion = appversion
        )
        Logger.e(mTAG, "unregisterChat: ${mGson.toJson(request)}")

        sendToWebsocket(mGson.toJson(request))
        finalActionForFinishChat(message)
    }

    /**
     * Reads conditionNo from the message. The two timeout conditions only show the end screen,
     * maximum duration and a blocked member run the full teardown, and any other or missing value
     * returns true so the caller unregisters.
     */
    private fun needUnregister(message: Message): Boolean {
        val errorNo = message.body?.data?.conditionNo?.toInt()
        when (errorNo) {
            Conditions.EXPERT_INITIAL_TIMEOUT.type, Conditions.MEMBER_TIMEOUT.type -> {
                showEndChat(message)
            }

            Conditions.MAX_DURATION_REACHED.type -> finalActionForFinishChat(
                message
            )

            Conditions.MEMBER_BLOCKED.type -> finalActionForFinishChat(
                message
            )

            else -> return true
        }
        return false
    }

    /**
     * Shared teardown: stops every timer and loop, closes the socket and shows the end screen. A
     * null message, meaning no server end reason, makes showEndChat report an unsuccessful
     * reconnection.
     */
    private fun finalActionForFinishChat(message: Message? = null) {
        stopInactivityTimer()
        stopBillingChatTimer()
        stopRepeatingPingTask()
        stopHeartbit()
        mWebSocketClient?.close()
        showEndChat(message)
    }

    /**
     * With no end message or no received chat message, the view is told reconnection failed and
     * nothing else is reported. Otherwise mSubscriptions is cleared and the view gets the chat-end
     * report after 6 seconds.
     */
    private fun showEndChat(message: Message?) {
        mView.playSound(ChatSoundTypes.CHAT_END)
        if (mLastSuccessfulyReceivedMessage == null || message == null) {
            mView.showProgressBar(false)
            mView.handleReconnectionUnsuccessful()
            return
        }

        // Inactivity means the last received message is at least INACTIVITY_TIME seconds old: 300
        // gives 300000 ms, so a message received 301 seconds ago counts.
        val isInactivityFinish = if (mLastSuccessfulyReceivedMessage == null) false
        else (System.currentTimeMillis() -
                mLastSuccessfulyReceivedMessage!!.body?.data?.receiveTimeUTC!!) >= INACTIVITY_TIME * 1000

        // Billing duration in ms runs from mBillingStartTimeStamp to the last message's receive
        // time. Example: start at T and last message at T + 90000 gives 90000, reported as 90
        // seconds. Outside the inactivity case, a start of 0 or less gives 0, and otherwise the
        // absolute difference is used.
        val billingTotalDuration = if ((isInactivityFinish) &&
            (mLastSuccessfulyReceivedMessage != null)
        )
            mLastSuccessfulyReceivedMessage!!.body?.data?.receiveTimeUTC!! -
                    mBillingStartTimeStamp
        else
            if ((mBillingStartTimeStamp <= 0) || (mLastSuccessfulyReceivedMessage == null)) 0L
            else abs(
                mLastSuccessfulyReceivedMessage!!.body?.data?.receiveTimeUTC!! - mBillingStartTimeStamp
            )

        mDisposables.add(doWithDelayMillisec(6000L) {
            Logger.e(
                mTAG,
                "Wait for ${((1000 * 6) / 1000)} seconds billing waiting - " +
                        "DONE! The getAccountTransactions is destroyed."
            )
            mSubscriptions.clear()
            mView.showProgressBar(false)
            mView.handleChatEnded(billingTotalDuration / 1000, isInactivityFinish, message)
        })
        Logger.e(mTAG, "getAccountTransactions started!")

        // Only logs the computed values after 2 seconds.
        mDisposables.add(
            doWithDelayMillisec(2000L) {
                Logger.e(
                    mTAG,
                    "Billing duration: ${billingTotalDuration / 1000} seconds, " +
                            "closed by inactivity: $isInactivityFinish, message: $message"
                )
            }
        )
    }


    /**
     * Matches the last cost entry against the message by hour and expert. The first 10 digits of
     * startDateTimeInt must follow yyyyMMddHH, since substring throws on fewer. The message time
     * is formatted in the device time zone. A missing account, message or chat response gives false.
     */
    fun isLastBillingDataOfTheChat(
        respIn: Account?,
        msg: Message?,
        chatExpertMutationResponse: Response<ChatExpertMutation.Data>?
    ): Boolean {
        if (respIn == null || respIn.costs.isEmpty() || respIn.costs[0]!!.cost.isEmpty()) return false
        if (msg == null || chatExpertMutationResponse == null) return false

        // Takes the last cost entry of the first costs group.
        val lastbillingdata = respIn.costs[0]!!.cost[respIn.costs[0]!!.cost.count() - 1]

        val lastbillingdatestr = lastbillingdata.startDateTimeInt.toLong().toString()
            .substring(0, 10)

        val currentdatestr = SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
            .format(Date(msg.body?.timestampUTC ?: 0))

        val lastbillingdatexpert = lastbillingdata.expertId
        // expertId must be present in the response, or !! throws.
        val expertlistingNo = chatExpertMutationResponse.data?.chatExpert?.expertId!!

        return lastbillingdatestr == currentdatestr && lastbillingdatexpert == expertlistingNo
    }

    /**
     * Packs a timestamp into a yyyyMMdd-style Int using the calendar from
     * DatePickerFragment.DateFormat: month index 2 and day 7 of year Y give Y * 10000 + 307.
     */
    fun getFormattedDate(timeStamp: Long): Int {
        val formattedDate = { calendar: Calendar ->
            calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 +
                    calendar.get(Calendar.DAY_OF_MONTH)
        }
        val cal = DatePickerFragment.DateFormat.getCalendar()
        cal.time = Date(timeStamp)
        return formattedDate(cal)
    }

    /**
     * Runs on the main thread and chooses a branch by body.data.command; it returns null only for
     * a null message. Several branches use !! on mMyNickname, so the own nickname must be known
     * from a WHOAMI reply or the first JOIN before typing or chat frames arrive.
     */
    fun handleIncommingMessageFromServer(msg: Message?): Unit? {
        if (msg == null) return null

        when {
            msg.body?.data?.command == ChatMessageBodyDataCommand.WHOAMI_NOTIFICATOIN.commandType -> {
                mMyNickname = msg.body!!.data!!.nickname.toString()
                Logger.e(mTAG, "Who am I respond: $mMyNickname")
            }

            (msg.body?.data?.command == ChatMessageBodyDataCommand.TYPING_NOTIFICATOIN.commandType)
            -> {
                // Own typing echoes are ignored; there is no stop frame, and the indicator is
                // cleared when an opponent message arrives.
                if (msg.body!!.data!!.nickname != mMyNickname!!) {
                    Logger.e(mTAG, "Opponent is typing. Model: $msg")
                    mView.handleOpponentIsTyping(true)
                }
            }

            (msg.body?.data?.command == ChatMessageBodyDataCommand.JOIN_NOTIFICATOIN.commandType)
            -> {
                Logger.e(mTAG, "${msg.body!!.data!!.nickname} is JOINED the chat")
                // The first JOIN fills in the own nickname if WHOAMI has not answered yet. The
                // first different nickname after that becomes the opponent and fires the joined
                // sound, the view update and tracking once; later joins, rejoins included, change
                // nothing.
                if (mMyNickname == null) {
                    mMyNickname = msg.body!!.data!!.nickname.toString()
                } else if (msg.body!!.data!!.nickname != mMyNickname && mOpponentNickName == null) {
                    mOpponentNickName = msg.body!!.data!!.nickname!!
                    mView.playSound(ChatSoundTypes.CHAT_CONNECTION_ESTABLISHED)
                    mView.handleOpponentJoinChat(msg)
                    trackChatSuccessfullyInitiated()
                }
            }

            (msg.body?.data?.command == ChatMessageBodyDataCommand.LEAVE_NOTIFICATOIN.commandType)
            -> {
                Logger.e(
                    mTAG, "${msg.body?.data!!.nickname} is LEFT (temporary)" +
                            " the chat. !!!This information is only for logs! " +
                            "Do not show the message to a User!!! "
                )
            }

            (msg.body?.data?.command == ChatMessageBodyDataCommand.END_NOTIFICATOIN.commandType)
            -> {
                Logger.e(mTAG, "The chat is finished!")
                // Whether teardown runs here depends on the condition in the message; see
                // needUnregister.
                unregisterChat(msg)
            }

            (msg.body?.data?.command == ChatMessageBodyDataCommand.BILLING_NOTIFICATOIN.commandType)
            -> {
                Logger.e(mTAG, "Billing has come.")
                // Only the first billing notification starts the billing display timer.
                onBillingReceive(msg)
            }

            (msg.body?.data?.command == ChatMessageBodyDataCommand.WARNING_NOTIFICATOIN.commandType)
            -> {
                Logger.e(mTAG, "Warning notification has come.")
                mView.handleWarningNotification(msg)
            }

            else -> {
                // Other frames are chat messages. An opponent MESSAGE_SENT whose messageNo equals
                // the last stored one is treated as a duplicate, for example from a replay after
                // reconnecting, and returns early.
                if (msg.body?.type == MessageBodyType.MESSAGE_SENT.type) {
                    if (msg.body!!.data?.nickname.toString() != mMyNickname!!) {
                        if (mLastSuccessfulyReceivedMessage != null
                            && msg.body!!.data?.messageNo == mLastSuccessfulyReceivedMessage!!.body?.data?.messageNo
                        ) {
                            return Unit
                        }

                        Logger.e(mTAG, "Message is received from server: $msg")
                        /*When we receive a new message, update last seen messageId*/
                        mLastSuccessfulyReceivedMessage = msg

                        mView.handleReceivedMessage(msg)
                        mView.handleOpponentIsTyping(false)

                        mView.playSound(ChatSoundTypes.CHAT_MESSAGE_RECEIVED)
                    }
                }

                // Runs for every frame reaching this branch, not only MESSAGE_SENT: a frame
                // carrying the own nickname is shown as delivered and becomes the last received
                // message.
                val nickname = msg.body?.data?.nickname.toString()
                if (nickname == mMyNickname!!) {
                    Logger.e(mTAG, "Our message is received from server as delivered: $msg")
                    /*When we receive a new message, update last seen messageId*/
                    mLastSuccessfulyReceivedMessage = msg

                    mView.handleReceivedMessage(msg, true)
                    mView.playSound(ChatSoundTypes.CHAT_MESSAGE_SENT)
                }
            }
        }
        return Unit
    }

    /**
     * Counts down through RxTimer on a computation thread, and only completion matters. On
     * completion, a disconnected socket finishes the chat with no message, which showEndChat
     * reports as an unsuccessful reconnection; a connected one is only logged.
     */
    fun startInactivityTimer(millisecondsToEnd: Long) {
        mTimerDisposable = RxTimer().getRepeatingTimerObservable(millisecondsToEnd, 1)
            .subscribeOn(Schedulers.computation())
            .subscribe(Consumer { }, Consumer {
                Logger.e(mTAG, "ERROR: due to INACTIVITY TIMER")
            }, Action {
                if (isWebSocketNotConnected) {
                    Logger.e(
                        mTAG,
                        "INACTIVITY TIMER($millisecondsToEnd seconds) is done with NOT connected WebSocket"
                    )
                    finalActionForFinishChat(null)
                } else {
                    Logger.e(
                        mTAG,
                        "INACTIVITY TIMER($millisecondsToEnd seconds) is done with Connected WebSocket"
                    )
                }
                mTimerDisposable.dispose()
            })
    }

    private fun stopBillingChatTimer() {
        if (!mBillingTimerDisposable.isDisposed) {
            mBillingTimerDisposable.dispose()
        }
    }

    private fun stopInactivityTimer() {
        if (!mTimerDisposable.isDisposed) {
            mTimerDisposable.dispose()
        }
    }

    private fun stopHeartbit() {
        if (!mHeartbitDisposable.isDisposed) {
            mHeartbitDisposable.dispose()
        }
    }

    /**
     * Every 5 seconds on a computation thread, a down socket posts the lost-connection banner to
     * the main thread and attempts a reconnect directly on the timer thread. The loop keeps
     * running while connected and is restarted from onOpen.
     */
    fun startHeartbit() {
        stopHeartbit()
        mHeartbitDisposable = Observable.interval(
            5L,
            TimeUnit.SECONDS
        ).subscribeOn(Schedulers.computation()).subscribe(
            Consumer {
                if (isWebSocketNotConnected) {
                    mHandler.post { showHaveConnection(false) }
                    startReconnectionTask()
                }
            },
            Consumer { t -> Logger.d(mTAG, "mHeartbitDisposable: ${t.message}") })
    }

    /**
     * Closes the socket and disposes every loop, timer and pending Rx job; the repeated dispose
     * calls do nothing on handles that are already disposed.
     */
    override fun onDestroyPresenter() {
        mWebSocketClient?.close()
        stopInactivityTimer()
        stopBillingChatTimer()
        stopRepeatingPingTask()
        stopHeartbit()
        mDisposables.clear()
        mTimerDisposable.dispose()
        mBillingTimerDisposable.dispose()
        mPingDisposable.dispose()
        mConnectToChatDisposable.dispose()
        reconnectionDelayDisposable.dispose()
        mSubscriptions.clear()
    }

    /**
     * Only the first billing notification counts. The start is derived from the notification
     * timestamp: if it is 5000 ms ahead of the device clock, delay is 5 and the start becomes the
     * timestamp minus 5. The view then gets the elapsed ms every second on the main thread.
     */
    private fun onBillingReceive(message: Message) {
        if (mBillingTimerStarted) return

        val currentTime = System.currentTimeMillis()
        val billingTimesamp = message.body?.data?.notificationTimestamp!!
        val delay = (billingTimesamp - currentTime) / 1000

        mBillingStartTimeStamp = message.body!!.data!!.notificationTimestamp!! - delay
        mBillingTimerStarted = true
        mBillingTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val currentMessageTimestamp = System.currentTimeMillis()
                val durationInMilliseconds =
                    currentMessageTimestamp - mBillingStartTimeStamp
                mView.updateBillingTimerView(durationInMilliseconds)
            }, {
                Logger.e(mTAG, "ERROR: onBillingReceive. Message: ${it.message}")
            })
    }

    private fun trackChatSuccessfullyInitiated() {
        mView.trackChatSuccessfullyInitiated()
    }

    /**
     * Drops text silently while disconnected or before the chat exists; the text is displayed by
     * the own-nickname branch of handleIncommingMessageFromServer, not here.
     */
    override fun prepareAndSendMessage(messageText: String) {
        if (isWebSocketNotConnected || (mChatExpertMutationResponse == null)) return

        val message = Message(
            address = AddressTypesEnum.INBOUND_SEND_TEXT.type,
            body = Body(
                chatId = mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
                data = Data(text = messageText),
                participantId = mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId
            ),
            headers = Headers(),
            type = ChatMessageTypesEnum.SEND.type
        )
        val json = mGson.toJson(message)
        Logger.e(mTAG, "MESSAGE is SENT: $json")
        sendToWebsocket(json)
    }

    /**
     * Sends a replay request carrying the messageNo of the last message seen; without a previous
     * message, as on the first connect, nothing is sent.
     */
    fun fetchNotReceivedMessages() {
        if (isWebSocketNotConnected
            || mLastSuccessfulyReceivedMessage == null
        ) return

        val message = Message(
            address = AddressTypesEnum.INBOUND_SEND_REPLAY.type,
            body = Body(
                chatId = mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
                data = Data(
                    messageNo = mLastSuccessfulyReceivedMessage!!.body?.data?.messageNo!!
                ),
                participantId = mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId
            ),
            headers = Headers(),
            type = ChatMessageTypesEnum.SEND.type
        )
        val json = mGson.toJson(message)
        Logger.e(mTAG, "Replay-messages request is SENT: $json")
        sendToWebsocket(json)
    }

    /**
     * True whenever the view reports no internet, regardless of the socket; otherwise true for a
     * missing client or any state other than OPEN.
     */
    override val isWebSocketNotConnected: Boolean
        get() = if (mView.internetConnected) {
            mWebSocketClient?.readyState != ReadyState.OPEN
        } else true


    /**
     * Recomputes bubble styling for every ChatMessage in the adapter, skipping other item types,
     * and returns them in order. A run of same-direction messages uses middle backgrounds;
     * incoming runs show the title on their first message and outgoing runs on their last, and a
     * day change forces a title.
     */
    override fun prepareMessagesToShow(adapter: PresenterAdapter<Any>): Single<List<ChatMessage>> =
        Single.just(
            mutableListOf<ChatMessage>().also { list ->

                // true when both timestamps fall on different days
                val isOtherDay = { previous: Long, current: Long ->
                    val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    dayFormat.format(Date(previous)) != dayFormat.format(Date(current))
                }

                for (index in 0 until adapter.itemCount) {

                    val currentItem: ChatMessage = adapter[index] as? ChatMessage ?: continue
                    val previousItem: ChatMessage? =
                        if (index > 0) adapter[index - 1] as ChatMessage else null
                    val nextItem: ChatMessage? =
                        if (adapter.itemCount > index + 1) adapter[index + 1] as ChatMessage else null

                    when (currentItem.messageType) {
                        ChatViewTypeEnum.INCOMING_MESSAGE -> {

                            currentItem.background = when {

                                // Incoming with an incoming next item: with no previous item, the
                                // day check compares against the current time, so a first message
                                // from an earlier day gets a title.
                                currentItem.messageType == nextItem?.messageType -> {
                                    currentItem.showTitle =
                                        if (isOtherDay(
                                                (previousItem?.timeStamp
                                                    ?: Date().time),
                                                currentItem.timeStamp
                                            )
                                        ) {
                                            true
                                        } else {
                                            previousItem?.messageType !== ChatViewTypeEnum.INCOMING_MESSAGE
                                        }
                                    R.drawable.chat_message_incomming_middle
                                }
                                else -> {
                                    currentItem.showTitle =
                                        previousItem?.messageType != currentItem.messageType
                                    R.drawable.chat_message_incomming
                                }
                            }

                        }
                        ChatViewTypeEnum.OUTCOMING_MESSAGE -> {

                            currentItem.background = when {

                                // Outgoing with an outgoing previous item: a day change shows the
                                // title and top space; otherwise the title shows only at the end
                                // of the run, and showTopSpace comes out false because the
                                // previous item is outgoing.
                                currentItem.messageType == previousItem?.messageType -> {

                                    when {
                                        isOtherDay(
                                            previousItem!!.timeStamp,
                                            currentItem.timeStamp
                                        ) -> {
                                            currentItem.showTitle = true
                                            currentItem.showTopSpace = true
                                        }
                                        else -> {
                                            currentItem.showTitle =
                                                nextItem?.messageType !== ChatViewTypeEnum.OUTCOMING_MESSAGE
                                            currentItem.showTopSpace =
                                                previousItem!!.messageType !== ChatViewTypeEnum.OUTCOMING_MESSAGE
                                        }
                                    }

                                    R.drawable.chat_message_outcomming_middle
                                }
                                else -> {
                                    currentItem.showTitle =
                                        nextItem?.messageType != currentItem.messageType
                                    R.drawable.chat_message_outcomming
                                }
                            }
                        }

                        else -> {
                            // Any other view type gets no background resource.
                            currentItem.background = 0
                        }
                    }

                    list.add(currentItem)
                }
            }
        )


    /**
     * The WHOAMI reply sets mMyNickname, which message handling relies on.
     */
    override fun requestWhoAmI() {
        if (isWebSocketNotConnected) return
        val dataToWhois = Message(
            address = AddressTypesEnum.INBOUND_SEND_WHOIAM.type,
            body = Body(
                chatId = mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
                participantId = mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId
            ),
            type = ChatMessageTypesEnum.SEND.type
        )
        Logger.e(mTAG, "Who am I request is sent. Model: ${mGson.toJson(dataToWhois)}")
        sendToWebsocket(mGson.toJson(dataToWhois))
    }

    /**
     * At most one typing notification per 5 seconds: the flag blocks repeats and a timer clears
     * it.
     */
    override fun userIsTyping() {
        if (isWebSocketNotConnected
            || mChatExpertMutationResponse == null
            || mWebSocketClient == null
            || mTypingDelayStarted
        ) return

        mTypingDelayStarted = true
        Observable.timer(5000, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    mTypingDelayStarted = false
                },
                {
                    Logger.e(mTAG, "ERROR: userIsTyping. Message: ${it.message}")
                }
            ).also { mDisposables.add(it) }

        val messageToSend = Message(
            address = AddressTypesEnum.INBOUND_SEND_TYPING.type,
            body = Body(
                chatId = mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
                participantId = mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId
            ),
            type = ChatMessageTypesEnum.SEND.type
        )
        Logger.e(mTAG, "User is typing: ${mGson.toJson(messageToSend)}")
        sendToWebsocket(mGson.toJson(messageToSend))
    }

    override fun billing() {
        if (isWebSocketNotConnected) return
        val messageToSend = Message(
            address = AddressTypesEnum.INBOUND_SEND_TYPING.type,
            body = Body(
                chatId = mChatExpertMutationResponse!!.data?.chatExpert?.chatId,
                participantId = mChatExpertMutationResponse!!.data?.chatExpert?.memberParticipantId
            ),
            type = ChatMessageTypesEnum.SEND.type
        )
        Logger.e(mTAG, "User is typing: ${mGson.toJson(messageToSend)}")
        sendToWebsocket(mGson.toJson(messageToSend))
    }

    /**
     * These lifecycle hooks do nothing; cleanup happens only in onDestroyPresenter.
     */
    override fun onStart() {

    }

    override fun onDestroy() {

    }

    override fun onStop() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override val billingStarted: Boolean
        get() = mBillingTimerStarted


    /**
     * True once a JOIN from another nickname has been handled.
     */
    override fun opponentJoinedChat() = mOpponentNickName != null

    companion object {
        /**
         * Interval passed to RxTimer for the ping loop.
         */
        private const val CHAT_PING_INTERVAL = 4L
        /**
         * In seconds; showEndChat multiplies it by 1000 to compare against ms timestamps.
         */
        private const val INACTIVITY_TIME = 300L
    }
}

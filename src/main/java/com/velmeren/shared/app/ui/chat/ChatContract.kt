/*
 * Defines the two-sided contract between the chat screen and the logic that drives it. The
 * presenter takes user actions such as typing, sending text, billing and closing the chat. The
 * view receives callbacks for incoming messages, typing indicators, connection changes, billing
 * time, sounds, vibration and chat end. Both sides are interfaces only, so any implementation must
 * supply every member.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.sound.GeneralSoundTypes
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import com.velmeren.shared.app.ui.chat.models.Message
import com.velmeren.shared.app.vibration.VibrationType

import io.reactivex.Single

import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

interface ChatContract {

    /**
     * Screen-side callbacks; internetConnected is the only member here exposed as a readable value
     * rather than an action.
     */
    interface View {

        val internetConnected: Boolean

        fun setChatHasConnection(haveConnection: Boolean)
        fun showProgressBar(show: Boolean)
        /**
         * chatClosedByInactivity is a nullable Boolean, so implementations must handle null as
         * well as true and false; message defaults to null.
         */
        fun handleChatEnded(timeToShow: Long, chatClosedByInactivity: Boolean?, message: Message? = null)
        fun handleWarningNotification(message: Message)
        fun handleReceivedMessage(message: Message, myMessage: Boolean = false)
        fun handleOpponentIsTyping(isTyping: Boolean)
        fun vibrate(vibrationType: VibrationType)
        fun playSound(soundRes: GeneralSoundTypes)
        fun updateBillingTimerView(timeToShow: Long)
        fun handleReconnectionUnsuccessful()
        fun handleOpponentJoinChat(message: Message)
        fun handleOpponentLeftChat(message: Message)
        fun handledErrorsTreating(error: String)
        fun trackChatSuccessfullyInitiated()
        fun backButtonPress()
    }

    interface Presenter {
        var allowWebsocketConnection: Boolean?
        val isWebSocketNotConnected: Boolean
        val isReconnectionStarted: Boolean
        val billingStarted: Boolean


        fun setView(view: View, expertDetails: ContentItemForDetails)
        fun onCreatePresenter(appversion: String)
        fun onDestroyPresenter()
        fun opponentJoinedChat(): Boolean
        fun billing()
        fun userIsTyping()
        fun prepareAndSendMessage(messageText: String)

        /**
         * Both arguments are optional, so an implementation may be called with no message and with
         * nothing to invoke after the close command.
         */
        fun closeChatCommandToWebsocket(message: Message? = null, callback: (() -> Unit)? = null)
        /**
         * The list of ChatMessage comes back as an RxJava Single, so callers subscribe to receive
         * either the list or an error.
         */
        fun prepareMessagesToShow(adapter: PresenterAdapter<Any>): Single<List<ChatMessage>>
        fun requestWhoAmI()
    }
}

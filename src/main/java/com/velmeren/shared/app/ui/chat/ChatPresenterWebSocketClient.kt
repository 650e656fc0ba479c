/*
 * Relays socket events to the bound presenter, which owns all connection state. Opening marks it
 * connected, swaps reconnection for periodic pings, registers the chat and schedules a fetch of
 * missed messages. Text and binary frames are parsed with the presenter's Gson into Message and
 * passed to its incoming-message handler, and a parse failure reports a chat error. Closing closes
 * the presenter's current client, and errors are only logged.
 */
package com.velmeren.shared.app.ui.chat

import com.common.android.utils.logging.Logger
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.nio.ByteBuffer

/**
 * Callbacks for one presenter's socket. The client itself connects to serverUri.
 */
class ChatPresenterWebSocketClient(private val presenter: com.velmeren.shared.app.ui.chat.ChatPresenter, private val uri: URI, serverUri: URI) : com.velmeren.shared.app.ui.chat.CustomWebSocketClient(serverUri) {
    public override fun onOpen(handshakedata: ServerHandshake) {
        Logger.e(presenter.mTAG, "mWebSocketClient: ${presenter.mWebSocketClient}")
        Logger.e(presenter.mTAG, "mWebSocketClient.onOpen: $handshakedata, statusMessage: ${handshakedata.httpStatusMessage}")

        presenter.mConnectionState = com.velmeren.shared.app.ui.chat.ChatConnectionState.CONNECTED
        presenter.stopReconnectionTask()
        presenter.startRepeatingPingTask()
        presenter.registerChat()
        // Queued on the presenter's handler to run 101 ms later, instead of inline after
        // registerChat.
        presenter.mHandler.postDelayed({ presenter.fetchNotReceivedMessages() }, 101)
        presenter.showHaveConnection(true)
        // Starts a heartbeat only once the previous heartbeat subscription has been disposed.
        if (presenter.mHeartbitDisposable.isDisposed) presenter.startHeartbit()
    }

    public override fun onMessage(msg: String) {
        try {
            val messageForServer = presenter.mGson.fromJson(msg, com.velmeren.shared.app.ui.chat.models.Message::class.java)
            Logger.e(presenter.mTAG, "mWebSocketClient: ${presenter.mWebSocketClient}")
            Logger.e(presenter.mTAG, "mWebSocketClient.onMessage (s: String): $msg")
            presenter.handleIncommingMessageFromServer(messageForServer)

        } catch (exc: Exception) {
            // Any parse or handler exception ends here and is reported as a message-less
            // Throwable, so the original exception is not passed on.
            presenter.onCreateChatError(Throwable())
        }
    }

    public override fun onMessage(msg: ByteBuffer) {
        // Decoded before the try so the catch block can still search the raw text for a rejection.
        val encodedBytes = String(msg.array(), Charsets.UTF_8)

        try {
            val messageForServer = presenter.mGson.fromJson(encodedBytes.replaceSpecialSymbols(), com.velmeren.shared.app.ui.chat.models.Message::class.java)
            // Frames the presenter flags as errors are reported and skipped, so the last-received
            // value keeps its old message.
            if (presenter.hasErrors(messageForServer)) {
                presenter.onCreateChatError(Throwable())
                return
            }
            Logger.e(presenter.mTAG, "mWebSocketClient: ${presenter.mWebSocketClient}")
            Logger.e(presenter.mTAG, "mWebSocketClient.onMessage (b: ByteBuffer): ${String(msg.array(), Charsets.UTF_8)}")

            presenter.mLastReceivedDataFromServer = messageForServer
            presenter.handleIncommingMessageFromServer(messageForServer)
        } catch (exc: Exception) {
            // A rejected chat stops pinging and reconnecting for good
            if (encodedBytes.contains("rejected")) {
                presenter.chatRejectedByServer = true
                presenter.stopRepeatingPingTask()
                presenter.stopReconnectionTask()
                presenter.mWebSocketClient?.close()
            }

            presenter.onCreateChatError(Throwable())
        }
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Logger.e(presenter.mTAG, "mWebSocketClient: ${presenter.mWebSocketClient}")
        Logger.e(presenter.mTAG, "mWebSocketClient.Closed $reason")

        // Closes whatever client the presenter holds now, which may not be this socket; a null
        // field is skipped.
        presenter.mWebSocketClient?.close()
    }

    override fun onError(ex: java.lang.Exception) {
        Logger.e(presenter.mTAG, "mWebSocketClient: ${presenter.mWebSocketClient}")
        Logger.e(presenter.mTAG, "mWebSocketClient.onErrorGeneral: message is ${ex.message}, cause is ${ex.cause}")
    }
}

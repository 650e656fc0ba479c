/*
 * Checks the presenter's websocket on each value it receives. If connection is allowed (flag null
 * or true) and the socket is down, it shows the no-connection state and, with internet up and no
 * reconnect pending, schedules startReconnectionTask through doWithDelay(5L). If connection is not
 * allowed, it closes an open socket with closeBlocking.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.base.doWithDelay
import com.common.android.utils.logging.Logger
import io.reactivex.functions.Consumer

class HeartbitConsumer(val presenter: ChatPresenter): Consumer<Long> {
    override fun accept(value: Long) {
        // Websocket connection/reconnection logic
        if (presenter.allowWebsocketConnection == null || presenter.allowWebsocketConnection!!) {
            if (presenter.isWebSocketNotConnected) {
                // Show the error "No internet connection" if needed(due to websocket connection loose)
                presenter.showHaveConnection(false)

                // The flag is set before scheduling, so later ticks do not queue more reconnects
                // while one is pending.
                if (presenter.mView.internetConnected && !presenter.mReconnectionConnectingStarted) {
                    // Start the connection
                    presenter.mReconnectionConnectingStarted = true
                    presenter.reconnectionDelayDisposable = presenter.doWithDelay(5L) { presenter.startReconnectionTask() }
                    // Restarts inactivity timing with 5 * 60 only if the prior timer is disposed.
                    if (presenter.mTimerDisposable.isDisposed) {
                        // renew the inactivity timout also if websocket spinner is shown demonstratively
                        presenter.startInactivityTimer(5 * 60)
                    }
                }
            }
        } else {
            if (presenter.mWebSocketClient != null && presenter.mWebSocketClient!!.isOpen) {
                Logger.d(presenter.mTAG, "mHeartbitDisposable: BACKGROUND - disconnect")
                presenter.mWebSocketClient?.closeBlocking()

                Logger.d(presenter.mTAG, "mHeartbitDisposable: BACKGROUND, websocket closed?: ${presenter.mWebSocketClient!!.isClosed}")
            }
        }
    }
}

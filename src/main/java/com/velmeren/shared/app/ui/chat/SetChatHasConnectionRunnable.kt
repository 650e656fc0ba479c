/*
 * Updates the chat screen when connectivity changes. On loss, it shows the error notification
 * header and, 150 ms later, the chat info header. On regain, it plays a sound. Only if the header
 * still shows the connection error text does it switch to the established message after 100 ms,
 * then hide it 5000 ms later. Both paths end by rechecking the input field.
 */
package com.velmeren.shared.app.ui.chat

import android.view.View
import android.widget.TextView
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.sound.ChatSoundTypes
import com.common.android.utils.logging.Logger
import com.thecircle.R

internal class SetChatHasConnectionRunnable(
    private val chatNotif: View,
    private val fragment: ChatFragment,
    private val haveConnection: Boolean
) : Runnable {
    public override fun run() {
        if (!haveConnection) {
            chatNotif.setTopNotificationPanel(ChatNotificationTypeEnum.ERROR_CONNECTION)
            fragment.showNotificationHeader(true)
            fragment.mHandler.postDelayed(
                { fragment.showChatInfoHeader(true) },
                150
            )
            Logger.d(fragment.TAG, "setChatHasConnection(): NO INTERNET notification is SHOWN")
        } else {
            fragment.playSound(ChatSoundTypes.CHAT_GOOD_CONNECTION)
            fragment.requireView().findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.apply {
                // Comparing the displayed text with the localized error string tells whether an
                // error panel is up. If it is not, nothing is scheduled.
                if (text.toString() == fragment.localization(R.string.chat_connection_error_message)) {
                    fragment.mHandler.postDelayed({
                        chatNotif.setTopNotificationPanel(
                            ChatNotificationTypeEnum.CONNECTION_ESTABLISHED
                        )
                        fragment.mHandler.postDelayed({
                            fragment.requireView().findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.let {
                                // The text is checked again because the panel may have changed
                                // during the 5 s wait. Only the reestablished message gets hidden.
                                if (it.text == fragment.localization(R.string.chat_connection_reestablish_message)
                                ) {
                                    fragment.showNotificationHeader(false)
                                    fragment.mHandler.postDelayed(
                                        { fragment.showChatInfoHeader(true) },
                                        150
                                    )
                                    fragment.showNotificationIfNoBillingYet()
                                }
                            }
                        }, 5000)
                    }, 100)
                }
            }
            Logger.d(fragment.TAG, "setChatHasConnection(): GOT INTERNET notification is SHOWN")
        }
        // This runs at once on both paths, before any of the delayed steps.
        fragment.checkInputTextField()
    }

}

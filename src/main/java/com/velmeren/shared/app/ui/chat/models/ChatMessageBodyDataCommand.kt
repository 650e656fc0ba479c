/*
 * Lists the chat notification commands, each paired with the command string its constant
 * represents.
 */
package com.velmeren.shared.app.ui.chat.models

enum class ChatMessageBodyDataCommand(val commandType: String) {
    TYPING_NOTIFICATOIN("typingNotification"),
    JOIN_NOTIFICATOIN("joinNotification"),
    LEAVE_NOTIFICATOIN("leaveNotification"),
    END_NOTIFICATOIN("endNotification"),
    WHOAMI_NOTIFICATOIN("whoAmINotification"),
    BILLING_NOTIFICATOIN("billingNotification"),
    WARNING_NOTIFICATOIN("warningNotification")
}

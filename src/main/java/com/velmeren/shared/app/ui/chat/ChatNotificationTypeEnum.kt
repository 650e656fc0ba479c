/*
 * Lists the states the chat screen's top notification panel can show.
 */
package com.velmeren.shared.app.ui.chat

enum class ChatNotificationTypeEnum {
    WAIT_FOR_EXPERT_CONNECTION,
    CHARGING_EXPERT_FIRST_MESSAGE,
    CONNECTION_ESTABLISHED,
    ERROR_CONNECTION
}

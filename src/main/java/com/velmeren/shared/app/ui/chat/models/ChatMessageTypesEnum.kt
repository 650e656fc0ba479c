/*
 * Pairs each chat message type with its string value, for example RECEIVE with "rec".
 */
package com.velmeren.shared.app.ui.chat.models

enum class ChatMessageTypesEnum(val type: String) {
    REGISTER("register"),
    UNREGISTER("unregister"),
    RECEIVE("rec"),
    SEND("send"),
    PING("ping"),
    ERROR("err")
}

/*
 * Maps each chat address kind to its address string; inbound entries hold full addresses.
 */
package com.velmeren.shared.app.ui.chat.models

enum class AddressTypesEnum(val type: String) {
    /**
     * All three outbound entries share this same prefix, which ends in a dot.
     */
    OUTBOUND_REGISTER("chat.outbound."),
    OUTBOUND_RECEIVE("chat.outbound."),
    OUTBOUND_PING("chat.outbound."),
    INBOUND_SEND_TEXT("chat.inbound.text"),
    INBOUND_SEND_TYPING("chat.inbound.command.typing"),
    INBOUND_SEND_REPLAY("chat.inbound.command.replay"),
    INBOUND_SEND_WHOIAM("chat.inbound.command.whoami"),
    INBOUND_SEND_END("chat.inbound.command.end")
}

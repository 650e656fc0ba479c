package com.velmeren.shared.app.ui.chat.models

/**
 * Enum class which defines message types
 */
enum class MessageBodyType(val type: String) {
    /**
     * Each constant carries the single-letter code held in its type string.
     */
    OPPONENT_TYPING("C"),
    MESSAGE_SENT("T")
}

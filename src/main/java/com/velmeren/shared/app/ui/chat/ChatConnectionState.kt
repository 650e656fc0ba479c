/*
 * Names the phases a chat connection can be in, from uninitialised to finished.
 */
package com.velmeren.shared.app.ui.chat

enum class ChatConnectionState {
    NOT_INITIALISED,
    CONNECTED,
    RECONNECTION,
    FINISHED
}

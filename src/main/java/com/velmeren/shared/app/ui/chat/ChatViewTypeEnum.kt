/*
 * Enumerates chat view kinds, each with a type string; only the limit and timeout warnings set a
 * non-empty one.
 */
package com.velmeren.shared.app.ui.chat

enum class ChatViewTypeEnum(val type: String) {
	EMPTY_MSG(""),
	INCOMING_MESSAGE(""),
	OUTCOMING_MESSAGE(""),

	NOTIFICATION_JOIN_MESSAGE(""),
	NOTIFICATION_LEAVE_MESSAGE(""),

	NOTIFICATION_CONNECTION_CLOSED(""),
	NOTIFICATION_CHAT_ENDED(""),
	NOTIFICATION_WARNING_LIMIT("limitWarning"),
	NOTIFICATION_WARNING_TIMEOUT("timeoutWarning");
}

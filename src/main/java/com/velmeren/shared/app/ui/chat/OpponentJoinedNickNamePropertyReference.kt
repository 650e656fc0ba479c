/*
 * Bound get/set handle on one presenter's mOpponentNickName, reading and writing the field without
 * reflection.
 */
package com.velmeren.shared.app.ui.chat

internal class OpponentJoinedNickNamePropertyReference(presenter: com.velmeren.shared.app.ui.chat.ChatPresenter) : kotlin.jvm.internal.MutablePropertyReference0Impl(
    presenter, com.velmeren.shared.app.ui.chat.ChatPresenter::class.java, "mOpponentNickName", "getMOpponentNickName()Ljava/lang/String;", 0
) {
    override fun get(): Any? {
        return (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mOpponentNickName
    }

    /**
     * The cast makes set throw for null or any non-String value.
     */
    override fun set(value: Any?) {
        (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mOpponentNickName = value as String
    }
}

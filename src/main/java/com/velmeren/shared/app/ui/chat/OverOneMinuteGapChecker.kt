/*
 * True when curMsgDate exceeds prevMsgDate by more than 60000; a gap of exactly 60000 gives false.
 */
package com.velmeren.shared.app.ui.chat

internal object OverOneMinuteGapChecker : Function2<Long, Long, Boolean> {
    override fun invoke(curMsgDate: Long, prevMsgDate: Long): Boolean {
        val oneMinute = 60000
        return (curMsgDate - prevMsgDate) > oneMinute
    }
}

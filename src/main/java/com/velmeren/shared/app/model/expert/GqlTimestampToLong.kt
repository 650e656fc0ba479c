/*
 * Formats an epoch-millisecond timestamp as a yyyyMMddHHmmss local-time digit string, then parses
 * that string as a Long.
 */
package com.velmeren.shared.app.model.expert

import android.text.format.DateFormat

import java.util.Date

internal object GqlTimestampToLong : (Long) -> Long {
    override fun invoke(timestamp: Long): Long {
        return DateFormat.format("yyyyMMddHHmmss", Date(timestamp)).toString().toLong()
    }
}

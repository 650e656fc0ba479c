/*
 * Enum with two constants, SELECT and CLOSE, and no fields.
 */
package com.velmeren.shared.app.ui.qmail.list

enum class QmailCallbacksToLstFragment {
    SELECT, CLOSE
}

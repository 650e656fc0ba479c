/*
 * Two icon modes, plus one shared mutable mode that starts at GENERAL.
 */
package com.velmeren.shared.app.ui.qmail.list

enum class QmailIconMode {
    GENERAL, EDIT;

    companion object {
        /**
         * Held in the companion object, so the value is shared across the whole process.
         */
        var editModeList = GENERAL
    }
}

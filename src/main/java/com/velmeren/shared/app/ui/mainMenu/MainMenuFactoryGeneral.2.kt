package com.velmeren.shared.app.ui.mainMenu

import com.velmeren.shared.app.model.UserProfile

/**
 * When both name parts are null or empty and memberId is present, memberId is returned. Otherwise
 * null parts become "", so firstName "Ann" with no lastName gives "Ann " and no data at all gives
 * a single space.
 */
internal fun UserProfile.prepareName(): String {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && !memberId.isNullOrEmpty()) {
        return memberId
    }

    return "${firstName ?: ""} ${lastName ?: ""}"
}

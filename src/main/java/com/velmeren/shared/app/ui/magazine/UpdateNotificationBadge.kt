package com.velmeren.shared.app.ui.magazine

/**
 * Implemented by whatever shows the magazine's unread badge (the bottom bar of DummyDrawer); the
 * magazine screen asks it to refresh the badge when the screen comes back.
 */
interface UpdateNotificationBadge {
    fun updateNotificationBadge()
}

/*
 * Contract for a screen whose notifications can load, stop loading, show or fail.
 */
package com.velmeren.shared.app.ui.magazine

interface INotificationView {
    fun showNotifications()
    fun startDownloading()
    fun stopDownloading()
    fun notificationsFailed(errorMessage : String)
}

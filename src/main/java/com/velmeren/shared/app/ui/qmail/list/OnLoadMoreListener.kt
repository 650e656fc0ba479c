/*
 * Callback interface with one method, onLoadMore, that takes no arguments.
 */
package com.velmeren.shared.app.ui.qmail.list

interface OnLoadMoreListener {
    fun onLoadMore()
}

package com.velmeren.shared.app.ui.chat

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells a listener when the soft keyboard opens or closes over an activity. The keyboard counts as
 * open while the visible part of the window is shorter than the content view by more than a
 * seventh of its height.
 */
object KeyboardUtils {

    private const val KEYBOARD_SHARE_OF_HEIGHT = 7

    /**
     * Reports the first state and then each change, and returns what removes the listener again.
     * Nothing happens without an activity.
     */
    fun addKeyboardToggleListener(activity: Activity?, listener: (Boolean) -> Unit): () -> Unit {
        val root: View = activity?.findViewById(android.R.id.content) ?: return {}
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastShown: Boolean? = null

            override fun onGlobalLayout() {
                val visible = Rect()
                root.getWindowVisibleDisplayFrame(visible)
                val fullHeight = root.rootView.height
                if (fullHeight == 0) return
                val shown = fullHeight - visible.height() > fullHeight / KEYBOARD_SHARE_OF_HEIGHT
                if (shown != lastShown) {
                    lastShown = shown
                    listener(shown)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return { root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener) }
    }
}

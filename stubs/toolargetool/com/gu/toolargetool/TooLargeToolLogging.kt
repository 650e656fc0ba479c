// Stand-in for toolargetool's TooLargeTool object (com.gu.android:toolargetool; the AAR duplicates files kept in
// src, whose TooLargeTool.kt holds only top-level functions).
package com.gu.toolargetool

import android.app.Application
import android.util.Log

/** Logs the size of the state that activities and fragments save, to spot TransactionTooLargeException early. */
object TooLargeTool {

    private var callbacks: ActivitySavedStateLogger? = null

    /** Starts logging to logcat (debug, tag "TooLargeTool"); a second call changes nothing. */
    @JvmStatic
    fun startLogging(application: Application) {
        if (callbacks != null) return
        val logging = ActivitySavedStateLogger(DefaultFormatter(), LogcatLogger(Log.DEBUG, "TooLargeTool"), true)
        application.registerActivityLifecycleCallbacks(logging)
        callbacks = logging
    }
}

// Stand-in for toolargetool's Formatter (com.gu.android:toolargetool; the AAR duplicates files kept in src).
package com.gu.toolargetool

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Turns a saved-state bundle into a report line. */
interface Formatter {
    fun format(activity: Activity, bundle: Bundle): String
    fun format(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle): String
}

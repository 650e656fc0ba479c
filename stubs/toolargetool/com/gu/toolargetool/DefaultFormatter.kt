// Stand-in for toolargetool's DefaultFormatter (com.gu.android:toolargetool; the AAR duplicates files kept in src).
package com.gu.toolargetool

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Locale

/** "<Class>.onSaveInstanceState wrote: <total> KB" and then one line per key with its share. */
class DefaultFormatter : Formatter {

    override fun format(activity: Activity, bundle: Bundle): String =
        "${activity.javaClass.simpleName}.onSaveInstanceState wrote: ${describe(sizeTreeFromBundle(bundle))}"

    override fun format(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle): String {
        var message = "${fragment.javaClass.simpleName}.onSaveInstanceState wrote: ${describe(sizeTreeFromBundle(bundle))}"
        val arguments = fragment.arguments
        if (arguments != null) {
            message += "\n* fragment arguments = ${describe(sizeTreeFromBundle(arguments))}"
        }
        return message
    }

    private fun describe(tree: SizeTree): String {
        val lines = StringBuilder("${tree.key} contains ${tree.subTrees.size} keys and measures ${kb(tree.totalSize)} KB when serialized as a Parcel")
        tree.subTrees.forEach { lines.append("\n* ${it.key} = ${kb(it.totalSize)} KB") }
        return lines.toString()
    }

    private fun kb(bytes: Int) = String.format(Locale.UK, "%.1f", bytes / 1000f)
}

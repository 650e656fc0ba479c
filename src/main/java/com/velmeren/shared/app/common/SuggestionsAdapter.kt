/*
 * ArrayAdapter that lets the base class build each row and each drop-down row, then applies the
 * REGULAR_AUTO_SPECIAL font before returning it.
 */
package com.velmeren.shared.app.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.ViewExtensions

class SuggestionsAdapter<T>(context: Context, resource: Int, items: Array<T>) : ArrayAdapter<T>(context, resource, items) {

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		// The cast requires the row layout's root to be a TextView; any other root throws
		// ClassCastException.
		val view = super.getView(position, convertView, parent) as TextView
		ViewExtensions.setFont(view, FontType.REGULAR_AUTO_SPECIAL.font)
		return view
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view = super.getDropDownView(position, convertView, parent) as TextView
		ViewExtensions.setFont(view, FontType.REGULAR_AUTO_SPECIAL.font)
		return view
	}

}

// Stand-in for SearchBarProvider of the outside library com.common.android.utils: what a screen hands the toolbar's search view.
package com.common.android.utils.interfaces

import android.view.View
import androidx.appcompat.widget.SearchView

interface SearchBarProvider {
    val onQueryTextListener: SearchView.OnQueryTextListener
    val onFocusChangeListener: View.OnFocusChangeListener
    val onCloseListener: View.OnClickListener
    fun setSearchView(searchView: SearchView)
    fun clearSearch()
}

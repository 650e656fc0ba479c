/*
 * Shows a list of SingleMenuItem rows in a RecyclerView, each inflated from one layout with a
 * title line, a name line, an optional icon and an optional arrow. Binding prefers literal text
 * over a string resource for each line and hides any view with nothing to show. Clicking a row
 * passes its item to the callback given at construction. items is a public var read directly by
 * getItemCount, so replacing it requires the caller to notify the adapter.
 */
package com.velmeren.shared.app.ui.mainMenu.menuItems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.android.utils.ContextHelper
import com.thecircle.R

import common.android.utils.localization.Localization
import common.android.utils.ui.FontCache

import kotlinx.android.synthetic.main.main_menu_parent_item.view.*

class MainMenuAdapter(
    var items: List<SingleMenuItem>,
    private val clickActoin: (SingleMenuItem) -> Unit
) : RecyclerView.Adapter<MainMenuAdapter.MainMenuSingleViewHolder>() {

    // Sets the typefaces once per created holder, so they persist when the row is rebound to
    // another item.
    class MainMenuSingleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.menuItemName.typeface = FontCache.AutoSelectedFontMedium.getFont()
            itemView.menuItemTitle.typeface = FontCache.AutoSelectedFontRegular.getFont()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuSingleViewHolder {
        // Inflates with the context from ContextHelper rather than the parent's, with attachToRoot
        // false because RecyclerView attaches the view itself.
        val v =
            LayoutInflater
                .from(ContextHelper.getContext())
                .inflate(
                    R.layout.main_menu_parent_item,
                    parent, false
                )
        return MainMenuSingleViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: MainMenuSingleViewHolder, position: Int) {
        val item = items[position]
        viewHolder.itemView.run {

            val menuItemTitleText = item.titleText
                ?: // if we have no titleText we look for a title StringRes
                item.titleResId?.let {
                    Localization.getString(it)
                }

            menuItemTitleText.let { _titleText ->
                menuItemTitle.text = _titleText
            }

            // Rows are recycled, so visibility is reset in both branches; otherwise a row hidden
            // for one item would stay hidden for the next.
            if (menuItemTitleText == null) {
                menuItemTitle.visibility = View.GONE
            } else {
                menuItemTitle.visibility = View.VISIBLE
            }

            val name = item.nameText ?: item.nameResId?.let { Localization.getString(it) }

            name.let { _nameStr ->
                menuItemName.text = _nameStr
            }

            if (name == null) {
                menuItemName.visibility = View.GONE
            } else {
                menuItemName.visibility = View.VISIBLE
            }

            item.icon.let { _icon ->
                if (_icon == null) {
                    menuItemImage.visibility = View.GONE
                } else {

                    menuItemImage.visibility = View.VISIBLE
                    menuItemImage.setImageResource(_icon)
                }

            }

            arrowIcon.visibility = if (item.showArrow) View.VISIBLE else View.GONE

            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            setOnClickListener {
                clickActoin(item)
            }
        }

    }
}

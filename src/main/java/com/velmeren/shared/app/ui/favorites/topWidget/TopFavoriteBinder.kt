/*
 * Binds favorite items to rows of the top widget. Each row shows the expert's circular photo and
 * name, or a heart icon in place of the photo when listingNo is null or empty. A row click passes
 * the view and the expert to itemClicked. The animation state is shared through
 * FavoritesTopFragment.heartAnimated and lastPosition. The heart pulse runs at most once, and only
 * after it has been scheduled do rows slide in, each one only when its position is beyond
 * lastPosition.
 */
package com.velmeren.shared.app.ui.favorites.topWidget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.thecircle.R

import common.android.utils.ui.loadCircularImage

import de.belrozo.app.R.id

import kotlinx.android.synthetic.main.item_favorites_top.view.*

class TopFavoriteBinder(
  val itemClicked: (View, ContentItemForList) -> Unit
) :
  AdapterBinder<TopFavoriteAdapterItem, TopFavoriteBinder.TopFavoriteViewHolder>() {

  override fun layout(context: Context): Int = R.layout.item_favorites_top

  override fun createHolder(container: ViewGroup): TopFavoriteViewHolder {
    return TopFavoriteViewHolder(view(container))
  }

  override fun shouldIProcess(item: AdapterItem) = item is TopFavoriteAdapterItem

  override fun bindItem(item: TopFavoriteAdapterItem, holder: TopFavoriteViewHolder) {
    with(holder) {
      itemView.favoriteTopItemTitle.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
      itemView.favoriteTopItemImage.isVisible =
        item.expert.listingNo.isNullOrEmpty().not()

      itemView.favoriteTopItemImageHeart.isVisible = item.expert.listingNo.isNullOrEmpty()
      if (item.expert.listingNo.isNullOrEmpty()) animateHeartInTheIcon(
        itemView,
        item.itemCount.second
      )

      // Holders are recycled, so the old picture is cleared first; otherwise a row with no photo
      // would keep the previous expert's image.
      itemView.favoriteTopItemImage.setImageDrawable(null)
      item.expert.photo?.run {
        itemView.favoriteTopItemImage.loadCircularImage(
          itemView.context,
          this,
          item.expert.facePosition
        )
      }

      itemView.favoriteTopItemTitle.text = item.expert.displayName

      itemView.favoriteTopRootView.setOnClickListener { itemClicked.invoke(it, item.expert) }

      if (FavoritesTopFragment.heartAnimated) {
        setAnimation(itemView, item.itemCount.first)
      }
    }
  }

  private fun animateHeartInTheIcon(view: View, itemCount: Int) {
    if (FavoritesTopFragment.heartAnimated) return
    val pulse =
      view.findViewById<AppCompatImageView>(id.favoriteTopItemImageHeart)
    // Set at once rather than inside the delayed block, so rebinding during the 3 second wait
    // cannot schedule a second pulse.
    FavoritesTopFragment.heartAnimated = true
    view.postDelayed(
      {
        // Makes setAnimation skip positions up to the last item; e.g. a second count of 5 gives
        // lastPosition 4, so only position 5 or higher slides in.
        FavoritesTopFragment.lastPosition = itemCount - 1
        AnimationUtils.loadAnimation(
          view.context, R.anim.heart_pulse
        ).let {
          pulse.startAnimation(
            it
          )
        }
      },
      3_000L
    )
  }

  class TopFavoriteViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

  private fun setAnimation(viewToAnimate: View, position: Int) {
    //If the bound view wasn't previously displayed on screen, it's animated
    if (position > FavoritesTopFragment.lastPosition) {
      val animation = AnimationUtils.loadAnimation(
        viewToAnimate.context,
        android.R.anim.slide_in_left
      )
      animation.duration = 500
      viewToAnimate.startAnimation(animation)
      // Raising lastPosition means that scrolling back to an earlier row does not replay its
      // slide.
      FavoritesTopFragment.lastPosition = position
    }
  }
}

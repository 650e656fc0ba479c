/*
 * Hides and shows a view as the list scrolls. onScrolled sums dy only while moving in the
 * direction that would flip the state. It calls hide() once the sum passes 100 px down while
 * visible, and show() once it passes 50 px up while hidden, then resets the sum. Subclasses supply
 * hide and show, and FavoritesUtils offers slide animations for them.
 */
package com.velmeren.shared.app.ui.favorites.topWidget

import android.view.View
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.RecyclerView

abstract class TopFavoritesRecyclerScroll : RecyclerView.OnScrollListener() {

  companion object {
    private const val HIDE_THRESHOLD = 100f
    private const val SHOW_THRESHOLD = 50f
  }

  internal var scrollDist = 0
  private var isVisible = true

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)

    if (isVisible && scrollDist > HIDE_THRESHOLD) {
      hide()
      scrollDist = 0
      isVisible = false
    } else if (!isVisible && scrollDist < -SHOW_THRESHOLD) {
      show()
      scrollDist = 0
      isVisible = true
    }
    // The sum is checked before this add, so the switch fires on the event after the threshold is
    // crossed; e.g. dy 60 then 50 gives 110, and hide runs on the next call.
    if (isVisible && dy > 0 || !isVisible && dy < 0) {
      scrollDist += dy
    }
  }

  abstract fun hide()

  abstract fun show()

  class FavoritesUtils {
    companion object {

      private const val ANIM_DURATION = 500L

      fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
          0f,
          0f,
          -1f * view.height,
          0f
        )
        animate.duration = ANIM_DURATION
        animate.fillAfter = true
        view.startAnimation(animate)

        // also set visibility to VISIBLE on animation complete
        view.postDelayed(
          {
            view.visibility = View.VISIBLE
          },
          ANIM_DURATION
        )
      }

      fun slideDown(view: View) {
        val animate = TranslateAnimation(
          0f,
          0f,
          0f,
          -1f * view.height
        )
        animate.duration = ANIM_DURATION
        // fillAfter holds the view at its slid-off spot until the delayed GONE takes effect.
        animate.fillAfter = true
        view.startAnimation(animate)

        view.postDelayed(
          {
            view.visibility = View.GONE
          },
          ANIM_DURATION
        )
      }

      fun onSlideViewButtonClick(view: View, hasToBeHidden: Boolean) {
        when (hasToBeHidden) {
          true -> slideDown(view)
          else -> slideUp(view)
        }
      }
    }
  }
}

package com.velmeren.shared.app.base.viewPagerAnimators

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.5f

/**
 * Pages leaving the centre shrink and fade; position is the page's offset from the centre
 * (-1 left, 0 centre, 1 right).
 */
private fun zoomOut(page: View, position: Float) {
    page.apply {
        when {
            position < -1 || position > 1 -> alpha = 0f
            else -> {
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = height * (1 - scaleFactor) / 2
                val horzMargin = width * (1 - scaleFactor) / 2
                translationX = if (position < 0) horzMargin - vertMargin / 2 else -horzMargin + vertMargin / 2
                scaleX = scaleFactor
                scaleY = scaleFactor
                alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
        }
    }
}

/** Zoom-out page animation for a ViewPager. */
class ZoomOutPageTransformerVp1 : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) = zoomOut(page, position)
}

/** Zoom-out page animation for a ViewPager2. */
class ZoomOutPageTransformerVp2 : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) = zoomOut(page, position)
}

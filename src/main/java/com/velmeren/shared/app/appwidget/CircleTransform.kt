/*
 * Glide transformation that crops a bitmap to a square and paints it as an anti-aliased circle
 * onto an ARGB_8888 bitmap, taken from Glide's pool when one is available. facePosition only
 * chooses how the square is placed vertically; horizontally it is always centered.
 */
package com.velmeren.shared.app.appwidget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class CircleTransform(val facePosition: Float = -1f) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not used; the output side equals the smaller side of the source.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return circleCrop(pool, toTransform, facePosition)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // nothing at the moment
    }

    companion object {
        private fun circleCrop(pool: BitmapPool, sourceIn: Bitmap?, facePosition: Float): Bitmap {
            val source = sourceIn ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)

            val size = Math.min(source.width, source.height)

            val x = (source.width - size) / 2
            // For a 100x160 source, size is 100: a negative facePosition gives y=0 (top), a
            // positive one y=60 (bottom), and zero y=20, a third of the slack.
            val y = when {
                facePosition < 0 -> 0
                facePosition > 0 -> source.height - size
                else -> (source.height - size) / 3
            }

            // TODO this could be acquired from the pool too
            val squared = Bitmap.createBitmap(source, x, y, size, size)

            var result: Bitmap? = pool.get(size, size, Bitmap.Config.ARGB_8888)
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(result)
            val paint = Paint()
            paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            // The circle's radius is half the side, so it touches all four edges of the square and
            // leaves the corners unpainted.
            val r = size / 2f
            canvas.drawCircle(r, r, r, paint)
            return result
        }
    }
}

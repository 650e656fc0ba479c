/*
 * Gives Java callers static entry points: each method passes its arguments unchanged to the
 * ImageView extension function of the same name and returns what that returns.
 */
package common.android.utils.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * The functions of ImageExtensions.kt under the name ImageExtensions, for callers that name them
 * through the class (Java, and Kotlin code written as ImageExtensions.x(imageView, ...)).
 */
object ImageExtensions {

    @JvmStatic
    fun loadCircularImage(imageView: ImageView, imageUrl: String?, facePosition: Float) =
        imageView.loadCircularImage(imageUrl, facePosition)

    @JvmStatic
    fun loadCircularImage(imageView: ImageView, context: Context, imageUrl: String, facePosition: Float) =
        imageView.loadCircularImage(context, imageUrl, facePosition)

    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?) = imageView.loadImage(imageUrl)

    /**
     * This Int overload and the String? one above reach different extensions by argument type; a
     * Java int argument picks this one.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, @DrawableRes resId: Int) = imageView.loadImage(resId)

    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?, @DrawableRes placeholderResId: Int?, listener: ImageUtils.ImageLoadListener) =
        imageView.loadImage(imageUrl, placeholderResId, listener)

    @JvmStatic
    fun loadImageInList(imageView: ImageView, imageUrl: String?) = imageView.loadImageInList(imageUrl)

    @JvmStatic
    fun loadImageWithCenterFit(imageView: ImageView, @DrawableRes resId: Int) = imageView.loadImageWithCenterFit(resId)

    @JvmStatic
    fun setCircularImage(imageView: ImageView, bitmap: Bitmap?) = imageView.setCircularImage(bitmap)
}

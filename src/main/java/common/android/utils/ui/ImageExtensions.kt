package common.android.utils.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.thecircle.R

/**
 * Extension functions for ImageView
 */
fun ImageView.loadCircularImage(
    context: Context,
    imageUrl: String,
    radius: Float,
) {
    ImageUtils(context).loadCircularImage(
        url = imageUrl,
        imageView = this,
        position = radius
    )
}

/**
 * When imageUrl is null, the inner let yields null and the elvis shows the placeholder. A null
 * context does the same.
 */
fun ImageView.loadImagePicasso(imageUrl: String?) {
    context?.let {
        imageUrl?.let {
            ImageUtils(context).loadImagePicasso(imageUrl, this)
        }
    } ?: setImageResource(R.drawable.expert_image_placeholder)
}

fun ImageView.loadImage(imageUrl: String?) {
    context?.let {
        // A null imageUrl leaves the current image untouched. An empty string is still passed on.
        imageUrl?.let { ImageUtils(context).loadImage(imageUrl, this) }
    }
}

fun ImageView.loadImage(@DrawableRes resId: Int) {
    context?.let {
        // Zero is never a valid Android resource id, so a zero id loads nothing.
        if (resId != 0) ImageUtils(context).loadImage(resId, this)
    }
}

fun ImageView.loadImageInList(imageUrl: String?) {
    context?.let {
        imageUrl?.let { ImageUtils(context).loadImageInList(imageUrl, this) }
    }
}

fun ImageView.loadImageWithCenterFit(@DrawableRes resId: Int) {
    context?.let {
        if (resId != 0) ImageUtils(context).loadImageWithCenterFit(resId, this)
    }
}

/**
 * Loads an image into this ImageView with an optional placeholder.
 * 
 * @param imageUrl URL of the image to load
 * @param placeholderResId Optional placeholder resource ID
 * @param listener Listener for image loading events
 */
fun ImageView.loadImage(
    imageUrl: String?,
    @DrawableRes placeholderResId: Int?,
    listener: ImageUtils.ImageLoadListener
) {
    context?.let {
        // Null or empty URLs are skipped, so the placeholder and listener are never used and the
        // current image stays.
        imageUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageUtils(context).loadImage(imageUrl, placeholderResId, this, listener)
        }
    }
}

/**
 * Loads a circular image into this ImageView with specified corner radius
 * 
 * @param imageUrl URL of the image to load
 * @param cornerRadius Radius for the corners
 */
fun ImageView.loadCircularImage(imageUrl: String?, cornerRadius: Float) {
    context?.let {
        // Null or empty URLs are skipped, leaving the current image in place.
        imageUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageUtils(context).loadCircularImage(imageUrl, this, cornerRadius)
        }
    }
}

fun ImageView.setCircularImage(bitmap: Bitmap?) {
    context?.let {
        ImageUtils(context).setCircularImage(bitmap, this)
    }
}

/**
 * Clears the image from this ImageView
 */
fun ImageView.clearImage() {
    context?.let {
        ImageUtils(context).clearImage(this)
    }
}

/*
 * Loads images into ImageViews through Glide or Picasso, and turns bitmaps into circular avatars
 * cropped toward a face. Every entry point checks for a null context or view first and then does
 * nothing or shows a placeholder drawable. The Glide loaders turn off disk caching. The circular
 * path works in two steps. loadCircularImage works out a vertical crop position, either the one
 * passed in or one stored on LocalUser for that URL, on a computation thread. It then hands that
 * position to CircleTransform inside a Picasso request on the main thread. setCircularImage does
 * the same kind of square crop itself, using Play Services face detection to decide whether to
 * crop from the top.
 */
package common.android.utils.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.velmeren.shared.app.base.color
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.model.LocalUser
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.Face
import com.google.android.gms.vision.face.FaceDetector
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.thecircle.R

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * The context may be null, and each helper property and loader checks it before touching a
 * library.
 */
class ImageUtils(val context: Context?) {

    // -----------------------------------------------------------------------
    // Properties
    // -----------------------------------------------------------------------

    private var loadCircleImgDisp: Disposable = Disposables.disposed()

    // -----------------------------------------------------------------------
    // Helper properties
    // -----------------------------------------------------------------------

    val picasso: Picasso?
        get() {
            // Picasso.get() does not take the context; the context is only checked here to decide
            // between an instance and null.
            return if (context != null) { Picasso.get() } else null
        }

    val glide: RequestManager?
        get() {
            return context?.let { Glide.with(it) }
        }

    val localUser: LocalUser?
        get() {
            return LocalUser.getInstance()
        }

    // -----------------------------------------------------------------------
    // Classes
    // -----------------------------------------------------------------------

    private class CircleTransform(private val facePosition: Float, private val context: Context?) : Transformation {

        override fun key(): String {
            // The key includes the position, so for example "circle0.0" and "circle1.0" are cached
            // as different results for the same URL.
            return "circle$facePosition"
        }

        override fun transform(source: Bitmap): Bitmap {
            try {
                val size = source.width.coerceAtMost(source.height)
                // The square is always centred horizontally; only the vertical offset depends on
                // facePosition.
                val x = (source.width - size) / 2
                val y = when {
                    facePosition < 0f -> 0
                    facePosition > 0f -> (source.height - size) // bottom
                    else -> (source.height - size) / 3
                }

                val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
                if (squaredBitmap != source) {
                    source.recycle()
                }

                val bitmap = Bitmap.createBitmap(size, size, source.config)

                val canvas = Canvas(bitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
                val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                paint.shader = shader
                val r = size / 2f
                // The radius is one pixel smaller than half the size, so the 1px border stroke
                // drawn next stays inside the bitmap.
                canvas.drawCircle(r, r, r - 1, paint)

                val outsideBorderPaint = Paint()
                outsideBorderPaint.style = Paint.Style.STROKE
                // If the context is null, the border keeps the Paint default colour.
                context?.color(R.color.shade1)?.let { outsideBorderPaint.color = it }
                outsideBorderPaint.isAntiAlias = true
                outsideBorderPaint.strokeWidth = 1f
                canvas.drawCircle(r, r, r - 1, outsideBorderPaint)

                squaredBitmap.recycle()
                return bitmap
            } catch (e: java.lang.Exception) {
                e.toCrashlyticsAndLogout()
                return source
            }
        }
    }

    interface ImageLoadListener {
        fun onSuccess()
        fun onFailure()
    }

    // -----------------------------------------------------------------------
    // Public interface
    // -----------------------------------------------------------------------

    fun loadImagePicasso(url: String?, imageView: ImageView?): Any? =
        url?.apply {
            if (length != 0) {
                imageView?.let { view ->
                    context?.let {
                        picasso?.load(url)?.into(view)
                        Unit
                    }
                } ?: imageView?.setImageResource(R.drawable.expert_image_placeholder)
            } else if (context != null) {
                imageView?.setImageResource(R.drawable.expert_image_placeholder)
            }
        } ?: run {
            if (context != null) {
                imageView?.setImageResource(R.drawable.expert_image_placeholder)
                Unit
            } else null
        }

    fun loadImage(url: String?, imageView: ImageView?): Unit? =
        url?.let {
            if (it.isNotEmpty() && imageView != null && context != null) {
                glide?.asBitmap()
                    ?.load(url)?.diskCacheStrategy(DiskCacheStrategy.NONE)?.into(imageView)
            }
            Unit
        }

    fun loadImage(resource: Int, imageView: ImageView?): Unit? =
        if (imageView != null) {
            // A resource id of 0 is treated as "no image" and skipped.
            if (resource != 0 && context != null) {
                glide?.asBitmap()
                    ?.load(resource)?.diskCacheStrategy(DiskCacheStrategy.NONE)?.into(imageView)
            }
            Unit
        } else null

    fun loadImageInList(url: String?, imageView: ImageView?): String? =
        url?.apply {
            if (isNotEmpty() && imageView != null && context != null) {
                glide?.asBitmap()
                    ?.load(url)?.placeholder(R.drawable.expert_image_placeholder)?.centerCrop()
                    ?.diskCacheStrategy(DiskCacheStrategy.NONE)?.into(imageView)
            }
        }

    fun loadImageWithCenterFit(resource: Int, imageView: ImageView?): Unit? =
        if (imageView != null) {
            if (resource != 0 && context != null) {
                glide?.asBitmap()
                    ?.load(resource)?.fitCenter()?.diskCacheStrategy(DiskCacheStrategy.NONE)
                    ?.into(imageView)
            }
            Unit
        } else null

    fun loadImage(
        url: String?,
        placeholder: Int?,
        imageView: ImageView?,
        listener: ImageLoadListener?
    ): Unit? =
        if (imageView != null) {
            // A null or empty URL leaves the view untouched; the result is still Unit as long as
            // the view is non-null.
            if (url != null && url.isNotEmpty()) {
                context?.apply {
                    glide?.asBitmap()?.load(url)?.let { request ->
                        placeholder?.let {
                            request.placeholder(it)
                        } ?: request
                    }?.diskCacheStrategy(DiskCacheStrategy.NONE)
                        ?.listener(object : RequestListener<Bitmap> {
                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                listener?.onSuccess()
                                // Returning false lets Glide go on and place the bitmap into the
                                // view; the listener is only notified.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                listener?.onFailure()
                                // Returning false here also lets Glide's normal failure handling
                                // run after the listener is told.
                                return false
                            }
                        })?.into(imageView)
                }
            }
            Unit
        } else null

    fun clearImage(imageView: ImageView?): Unit? =
        if (imageView != null && context != null) {
            // Cancels any pending Glide request for the view before blanking it, so a late result
            // cannot refill it.
            glide?.clear(imageView)
            imageView.setImageDrawable(null)
            Unit
        } else null

    fun loadCircularImage(url: String?, imageView: ImageView?, position: Float) {
        // An empty URL falls into the same branch as null, and that branch shows the profile
        // placeholder without a circle transform.
        url?.takeIf { it.isNotEmpty() }?.let {
            loadCircleImgDisp =
                Single.just(position)
                .map { fPosition ->
                    if (context != null) {
                        imageView?.let {
                            // A position of exactly 0 means "look it up": the first stored entry
                            // whose "url" matches gives its "position" value, parsed as a float.
                            // For example, a stored "1" yields 1f and a bottom-aligned crop. If no
                            // entry matches, the result is 0f.
                            if (fPosition == 0f) {
                                val position =
                                    localUser
                                        ?.getFacePositions()
                                        ?.find { it["url"] == url }
                                        ?.get("position")?.toString()?.toFloat()
                                position ?: 0f
                            } else { fPosition }
                        }?: run {
                            // With no view there is nothing to load into, so the subscription is
                            // disposed and a neutral 0f position is passed on.
                            loadCircleImgDisp.dispose()
                            0f
                        }
                    } else {
                        null
                    }
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ facePosition: Float? ->
                    if (context != null) {
                        imageView?.let { it ->
                            picasso
                                ?.load(url)
                                ?.error(R.drawable.ic_profile_placeholder)
                                ?.noFade()
                                ?.noPlaceholder()
                                ?.transform(CircleTransform(facePosition ?: 0f, it.context))
                                ?.into(it)
                            Unit
                        } ?: Unit.run {
                            loadCircleImgDisp.dispose()
                            Unit
                        }
                    } else {
                    }
                }, {
                    // Any error in the chain is passed to toCrashlyticsAndLogout.
                    it.toCrashlyticsAndLogout()
                })
        } ?:  {
                imageView?.apply {
                    if (this.context != null) {
                        picasso
                            ?.load(R.drawable.ic_profile_placeholder)
                            ?.noFade()
                            ?.noPlaceholder()
                            ?.into(this)
                    } else {
                    }
                }
        }()
    }

    /**
     * Returns null when the view is null; otherwise it returns Unit, or null when an exception
     * occurs and ImageUtils has no context.
     */
    fun setCircularImage(bitmap: Bitmap?, imageView: ImageView?): Unit? =
        imageView?.run {
            // shown if something below fails
            var shownBitmap = bitmap
            var detector: FaceDetector? = null
            try {
                val faceDetector = FaceDetector.Builder(imageView.context)
                    .setTrackingEnabled(false)
                    .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                    .build()
                detector = faceDetector
                // dc is set to true only after the circular drawable has been applied; if it stays
                // false, the placeholder path runs.
                var dc = false
                bitmap?.let {
                    this@ImageUtils.context?.apply {
                        // By default the crop is centred vertically, for example (800/2 - 600/2) =
                        // 100 for a 600x800 bitmap. Landscape bitmaps give a negative value, which
                        // is clamped to 0.
                        var imgTop = (bitmap.height / 2 - bitmap.width / 2).coerceAtLeast(0)

                        imageView.visibility = View.VISIBLE
                        // Despite its name, greatestSize ends up as the smaller side, so the crop
                        // is a square that fits in the bitmap, taken from x = 0.
                        var greatestSize = bitmap.width
                        if (bitmap.height < bitmap.width) {
                            greatestSize = bitmap.height
                        }

                        if (faceDetector.isOperational) {
                            val frame = Frame.Builder().setBitmap(bitmap).build()
                            val faces: SparseArray<Face> = faceDetector.detect(frame)
                            for (i in 0 until faces.size()) {
                                val face: Face? = faces.valueAt(i)
                                face?.let {
                                    val aboutCenter =
                                        (face.position.y + face.height / 2).toInt().toDouble()
                                    val middleOfImage = bitmap.height / 2
                                    // A face whose vertical centre is above 80% of the image
                                    // midpoint moves the crop to the top. For an 800-high image
                                    // the midpoint is 400 and the limit is 320, so a face at y 100
                                    // with height 150 (centre 175) sets imgTop to 0.
                                    if (aboutCenter < middleOfImage * 0.8) {
                                        imgTop = 0
                                    }
                                }
                            }
                        }

                        val crop =
                            Bitmap.createBitmap(bitmap, 0, imgTop, greatestSize, greatestSize)
                        // The plain crop is set first and then replaced by the circular drawable
                        // made from it.
                        imageView.setImageBitmap(crop)

                        val roundedBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(imageView.context.resources, crop)
                        roundedBitmapDrawable.isCircular = true
                        imageView.setImageDrawable(roundedBitmapDrawable)
                        dc = true
                    }
                }
                if (!dc) {
                    context?.resources?.let {
                        BitmapFactory.decodeResource(it, R.drawable.expert_image_placeholder)
                            ?.let { defaultBitmap ->
                                shownBitmap = defaultBitmap
                                imageView.setImageBitmap(defaultBitmap)
                            }
                    }
                }

                Unit
            } catch (e: Exception) {
                e.printStackTrace()
                this@ImageUtils.context?.let {
                    imageView.setImageBitmap(shownBitmap)
                    Unit
                }
            } finally {
                // The detector is released on every path, including after an exception.
                detector?.release()
            }
        }
}

/*
 * Provides ImageView extensions: one sets a drawable resource directly, and loadImage turns a set
 * of flags into a single Glide request. loadImage stops early when the view's context is null or
 * is an Activity that is destroyed or finishing. Otherwise it builds RequestOptions with the
 * placeholder, error drawable, bitmap transformations and size override. It then adds an optional
 * cross-fade and a listener that forwards the result to the callbacks, and only then starts the
 * load with into(this).
 */
package app.ui.ext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.core.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

fun ImageView.setImageRes(@DrawableRes res:Int){
    setImageResource(res)
}
fun ImageView.loadImage(
    url: Any?,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes error: Int = 0,
    isLoadCircleImg: Boolean = false,
    isCenterCrop: Boolean = false,
    blurRadius: Float = 0.0f,
    blurSamplingFactor: Float = 0.5f,
    roundingRadius: Int = 0,
    isLoadWithAnimation: Boolean = false,
    isLoadWithOriginalSize: Boolean = false,
    setWidth: Int = 0,
    setHeight: Int = 0,
    loadSuccessCallback: ((Drawable) -> Unit)? = null,
    loadFailureCallback: (() -> Unit)? = null
) {
    // Returning here leaves the current image in place, and neither callback runs.
    if (context == null) return
    if (context is Activity) {
        if ((context as Activity).isDestroyed) return
        if ((context as Activity).isFinishing) return
    }
    val requestOptions = RequestOptions()
        .placeholder(placeHolder)
        .error(error)
    // The flag only switches scaleType on; when isCenterCrop is false, whatever scaleType the view
    // already has stays.
    if (isCenterCrop && scaleType != ImageView.ScaleType.CENTER_CROP) {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    // Each transform call replaces the one before, so the transformations are collected and
    // applied in one call.
    val transformations = arrayListOf<Transformation<Bitmap>>()
    // The circle takes priority, so with both isLoadCircleImg and a roundingRadius set, no rounded
    // corners are added.
    if (isLoadCircleImg) {
        transformations.add(CircleCrop())
    } else if (roundingRadius != 0) {
        if (isCenterCrop) {
            // List order is the order the transformations run, so the bitmap is cropped to the
            // view's shape before its corners are rounded.
            transformations.addAll(listOf(CenterCrop(), RoundedCorners(roundingRadius)))
        } else {
            transformations.add(RoundedCorners(roundingRadius))
        }
    }
    // The blur runs first, so the circle or the rounded corners shape the blurred image.
    if (blurRadius > 0.0f) {
        transformations.add(0, BlurTransformation(blurSamplingFactor, blurRadius))
    }
    if (transformations.isNotEmpty()) requestOptions.transform(*transformations.toTypedArray())
    // If both options are given, the explicit width and height below overwrite this original-size
    // override.
    if (isLoadWithOriginalSize) requestOptions.override(Target.SIZE_ORIGINAL)
    // Both sizes must be non-zero; a width of 300 with height 0 sets no override.
    if (setWidth != 0 && setHeight != 0) requestOptions.override(setWidth, setHeight)
    val request = Glide.with(context).load(url).apply(requestOptions)
    if (isLoadWithAnimation) request.transition(DrawableTransitionOptions.withCrossFade())
    // The listener is attached only when at least one callback is given.
    if (loadSuccessCallback != null || loadFailureCallback != null) {
        request.listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                loadFailureCallback?.let { it() }
                // Returning true marks the failure as handled, so Glide does not put the error
                // drawable on the view; with no failure callback the error drawable shows as
                // usual.
                return loadFailureCallback != null
            }
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                loadSuccessCallback?.let { it(resource) }
                // Returning false lets Glide still set the drawable on the view after the callback
                // runs.
                return false
            }
        })
    }
    request.into(this)
}

/*
 * Glide transformation that center-crops a bitmap to the requested size, then blurs it with the
 * given scale and radius. Equality, hash and disk cache key all combine one fixed prefix with
 * scale and radius, so Glide reuses cached results only when both parameters match.
 */
package app.core

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class BlurTransformation(private var scale: Float, private var blurRadius: Float) : CenterCrop() {

    private val cacheKey = "com.talrozo.mflibs.utils.GlideBlurTransformation"

    override fun hashCode() = "$cacheKey-$scale-$blurRadius".hashCode()

    override fun equals(other: Any?) = other is BlurTransformation && other.scale == scale && other.blurRadius == blurRadius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$cacheKey-$scale-$blurRadius".toByteArray(Key.CHARSET))
    }

    /**
     * The crop runs first, so the blur works on the output-sized bitmap.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return ImageUtils.fastBlur(
            super.transform(pool, toTransform, outWidth, outHeight),
            scale,
            blurRadius
        )
    }
}

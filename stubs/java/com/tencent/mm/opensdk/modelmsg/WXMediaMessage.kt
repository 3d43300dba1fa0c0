// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is
// never installed unless a test says so. Written from ShareSdk's calls.
package com.tencent.mm.opensdk.modelmsg

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** What a shared message shows: a web page or an image (mediaObject), a title, a text and a thumbnail. */
class WXMediaMessage(@JvmField var mediaObject: IMediaObject? = null) {
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var thumbData: ByteArray? = null

    /** Stores [bitmap] as a JPEG thumbnail. */
    fun setThumbImage(bitmap: Bitmap) {
        thumbData = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
    }

    interface IMediaObject
}

class WXWebpageObject(@JvmField var webpageUrl: String? = null) : WXMediaMessage.IMediaObject

/** An image, held as PNG bytes. */
class WXImageObject(bitmap: Bitmap) : WXMediaMessage.IMediaObject {
    @JvmField var imageData: ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}

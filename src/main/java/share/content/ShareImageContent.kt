/*
 * Holds an image path, bitmap and thumbnail; each must be passed, null allowed.
 */
package share.content

import android.graphics.Bitmap

data class ShareImageContent(
    var imagePath: String?,
    var imageData: Bitmap?,
    var thumb: Bitmap?
) : ShareContent()

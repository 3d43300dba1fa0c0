/*
 * Holds text, url, title, description and a thumbnail bitmap; every field defaults to null.
 */
package share.content

import android.graphics.Bitmap

data class ShareTextContent(
    var text: String? = null,
    var url: String? = null,
    var title: String? = null,
    var description: String? = null,
    var thumb: Bitmap? = null
) : ShareContent()

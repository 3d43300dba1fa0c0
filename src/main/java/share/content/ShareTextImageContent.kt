package share.content

import app.share.type.SharePlatform

/**
 * The type field is a SharePlatform from app.share.type and, like every field, defaults to null.
 */
data class ShareTextImageContent(
    var url: String? = null,
    var title: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var imageList: List<String>? = null,
    var type: SharePlatform? = null
) : ShareContent()

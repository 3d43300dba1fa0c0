package share.content

import app.share.type.PaymentResult

/**
 * The type field is a PaymentResult from app.share.type and, like every field, defaults to null.
 */
data class ShareTextImageContent(
    var url: String? = null,
    var title: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var imageList: List<String>? = null,
    var type: PaymentResult? = null
) : ShareContent()

package share.content

import share.model.PaymentResult

/**
 * The type field is a PaymentResult from share.model and, like every field, defaults to null.
 */
data class ShareTextImageContent(
    var url: String? = null,
    var title: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var imageList: List<String>? = null,
    var type: PaymentResult? = null
) : ShareContent()

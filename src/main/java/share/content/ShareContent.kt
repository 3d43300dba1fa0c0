package share.content

/**
 * Base class of the share content types
 */
open class ShareContent : ShareItem

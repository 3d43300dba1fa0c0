package app.share.type

/** What ShareSdk shares: a web page link or an image. */
enum class ShareContentType {
    /**
     * IMAGE without a bitmap ends in ShareSdk's error callback; share() rejects WEB.
     */
    WEB,
    IMAGE
}

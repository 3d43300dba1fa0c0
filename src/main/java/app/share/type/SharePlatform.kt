package app.share.type

/** The platform ShareSdk signs in, shares or pays with: WeChat chat, WeChat Moments, Alipay. */
enum class SharePlatform {
    WEIXIN,
    WEIXIN_CIRCLE,
    /**
     * ALI can only pay; signing in and sharing with it end in an error.
     */
    ALI
}

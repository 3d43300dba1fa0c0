/*
 * Carries mini-program share data as a ShareContent subclass whose mutable fields are all
 * optional.
 */
package share.content

import android.graphics.Bitmap

/**
 * Only miniprogramType defaults to a non-null value, 0, so an unset type still reads as 0.
 */
data class ShareAppletContent(
    var webPageUrl: String? = null,
    /**
     * 用户名
     */
    var userName: String? = null,
    /**
     * 小程序页面的路径
     */
    var path: String? = null,
    var withShareTicket: Boolean? = null,
    var miniprogramType: Int? = 0,
    /**
     * 小程序消息title
     */
    var title: String? = null,
    /**
     * 小程序消息描述
     */
    var description: String? = null,
    var img: Bitmap? = null
) : ShareContent()

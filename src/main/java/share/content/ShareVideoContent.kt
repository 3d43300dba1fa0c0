package share.content

import android.graphics.Bitmap

/**
 * Share video content
 */
data class ShareVideoContent(
    var img: Bitmap? = null,
    var url: String? = null,
    var description: String? = null,
    var title: String? = null,
    /**
     * 视频网页的url
     */
    var videoUrl: String? = null,
    var videoLowBandUrl: String? = null,
    /**
     * 视频本地文件的路径
     */
    var videoPath: String? = null
) : ShareContent()

/*
 * Holds a description and a video path for a Qzone video share, both optional.
 */
package share.content

data class ShareQzoneVideoContent(
    var description: String? = null,
    var videoPath: String? = null
) : ShareContent()

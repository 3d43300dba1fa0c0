/*
 * Holds a description and a list of image strings for a Qzone mood share.
 */
package share.content

data class ShareQzoneMoodContent(
    var description: String? = null,
    var imageList: List<String>? = null
) : ShareContent()

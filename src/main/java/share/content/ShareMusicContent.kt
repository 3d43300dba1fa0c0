/*
 * Holds music share data as a ShareContent subclass with fifteen nullable, mutable properties.
 */
package share.content

import android.graphics.Bitmap

/**
 * No parameter has a default, so all fifteen values must be passed, even as null; duration is an
 * Int, issueDate a Long.
 */
data class ShareMusicContent(
    var img: Bitmap?,
    /**
     * 音乐网页的url地址
     */
    var url: String?,
    /**
     * 音乐描述
     */
    var description: String?,
    /**
     * 图片的url地址
     */
    var imageUrl: String?,
    /**
     * 音乐标题
     */
    var title: String?,
    var musicUrl: String?,
    var musicDataUrl: String?,
    var singerName: String?,
    /**
     * 音乐时长
     */
    var duration: Int?,
    var songLyric: String?,
    var hbAlbumThumbFilePath: String?,
    var albumName: String?,
    var musicGenre: String?,
    var issueDate: Long?,
    var identification: String?
) : ShareContent()

/*
 * Builds a bottom-sheet poster for a wallpaper and lets the user share or save it. onCreate binds
 * the inflated layout and fills the poster area with the user's avatar, the name line, the
 * wallpaper and a QR code for shareUrl. It then wires three buttons. Each one dismisses the popup
 * and snapshots the poster area into a bitmap. The two share buttons load shareImg through Glide
 * and pass it, with the snapshot as preview, to ShareSdk; the download button saves the snapshot
 * itself.
 */
package com.evvelin.wallpaperapp.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import app.ui.ext.loadImage
import app.ui.ext.setClickAction
import app.ui.ext.clickWithTrigger
import app.share.ShareSdk
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.BottomPopupView
import com.evvelin.wallpaperapp.databinding.DialogSharePosterBinding
import app.util.UserManager
import app.core.QrCodeUtils
import app.share.type.SharePlatform
import app.share.type.ShareContentType
import app.core.ToastUtil
import app.util.ImageSaver
import app.extensions.getString2

/**
 * imageUrl fills the wallpaper preview, shareHaibao the name line and shareImg the image sent to
 * WeChat.
 */
class SharePosterDialog(
    context: Context,
    private val imageUrl: String?,
    private val shareUrl: String,
    private val shareHaibao: String?,
    private val shareImg: String?
) : BottomPopupView(context) {
    /**
     * Assigned only in onCreate, so any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSharePosterBinding
    /**
     * BottomPopupView inflates this layout into popupImplView, which is why onCreate binds rather
     * than inflates.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_poster
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogSharePosterBinding.bind(popupImplView)
        // 头像
        val user = UserManager.getUser()
        // getUser() may return null, in which case a null avatar is passed and loadImage gets only
        // the default icon resources.
        binding.rivHead.loadImage(
            user?.avatar,
            R.drawable.icon_default_default,
            R.drawable.icon_default_default
        )
        // 名称
        binding.tvName.text = shareHaibao
        // 壁纸
        binding.rivWallpaper.loadImage(imageUrl)
        // 二维码
        val qrCode =
            QrCodeUtils.createQrCode(shareUrl, SizeUtils.dp2px(30f))
        // The QR side is 30dp in pixels; on a density-3 screen SizeUtils.dp2px gives 90 px.
        binding.ivQrcode.loadImage(qrCode)
        // This button uses setClickAction while the other two use clickWithTrigger, so repeated taps
        // here may start several loads and shares.
        binding.llShareWechat.setClickAction {
            dismiss()
            // The snapshot of the poster area is only the preview; the image actually sent is
            // shareImg as loaded below.
            val bitmap = binding.llSaveView.drawToBitmap()
            // Only onResourceReady is overridden, so if shareImg fails to load, no share call is
            // made and no toast appears.
            Glide.with(context)
                .asBitmap()
                .load(shareImg)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // onCancel is empty, so a cancelled share shows nothing; success and error
                        // each show a toast.
                        ShareSdk.share(
                            context = context,
                            platform = SharePlatform.WEIXIN,
                            shareType = ShareContentType.IMAGE,
                            img = resource,
                            previewImg = bitmap,
                            onSuccess = { ToastUtil.showToast(context.getString(R.string.wx_share_success)) },
                            onError = { _, _, _ ->
                                ToastUtil.showToast(
                                    context.getString(R.string.wx_share_error)
                                )
                            },
                            onCancel = {
                            })
                    }
                })
        }
        // Same flow as the WeChat button, but it targets WEIXIN_CIRCLE and reads the toast text
        // through getString2.
        binding.llShareCircle.clickWithTrigger {
            dismiss()
            val bitmap = binding.llSaveView.drawToBitmap()
            Glide.with(context)
                .asBitmap()
                .load(shareImg)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ShareSdk.share(
                            context = context,
                            platform = SharePlatform.WEIXIN_CIRCLE,
                            shareType = ShareContentType.IMAGE,
                            img = resource,
                            previewImg = bitmap,
                            onSuccess = { ToastUtil.showToast(context.getString2(R.string.wx_share_success)) },
                            onError = { _, _, _ ->
                                ToastUtil.showToast(
                                    context.getString2(R.string.wx_share_error)
                                )
                            },
                            onCancel = {
                            })
                    }
                })
        }
        // The snapshot is saved at quality 90 under a millisecond-timestamp name, so separate
        // saves get distinct names; onSuccess is empty, so no confirmation is shown.
        binding.llShareDownload.clickWithTrigger {
            dismiss()
            val bitmap = binding.llSaveView.drawToBitmap()
            ImageSaver.saveBitmap(
                context,
                bitmap,
                90,
                "WallpaperApp_Poster_${System.currentTimeMillis()}",
                onSuccess = {
                })
        }
    }
}

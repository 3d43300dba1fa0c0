/*
 * Shows the signed-in user's profile and lets them change nickname, bio, gender and avatar. The
 * text fields and avatar are re-read from UserManager each time the screen resumes, so edits made
 * in the nickname and profile screens appear on return. A gender change goes through a popup
 * dialog to the view model. An avatar is picked with PictureSelector, copied into the sandbox,
 * compressed by Luban, uploaded through OssUploader, and the resulting value is passed to the view
 * model. The view model reports back through events that toggle loading, show toasts or refresh
 * the gender label.
 */
package com.evvelin.wallpaperapp.ui.page.mine.info

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityUserInfoBinding
import com.evvelin.wallpaperapp.ui.dialog.ChooseGenderDialog
import com.evvelin.wallpaperapp.ui.page.mine.nickname.EditNicknameActivity
import com.evvelin.wallpaperapp.ui.page.mine.profile.EditProfileActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import app.extensions.putExtras
import app.flow.observeEvent
import app.util.OssUploader
import support.SelectorEngine
import app.util.UserManager
import app.core.ToastUtil
import app.ui.ext.clickWithTrigger
import app.ui.ext.loadImage
import app.ui.ext.setClickAction
import java.io.File
import com.luck.picture.lib.entity.LocalMedia

class UserInfoActivity : BaseVMActivity<UserInfoViewModel, ActivityUserInfoBinding>() {
    override fun setupImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.transparent)
            titleBar(binding.titleBar)
            init()
        }
    }

    override fun initListeners() {
        // SexUpdated carries no value, so the label is filled from whatever user UserManager holds
        // when the event arrives.
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                UserInfoEvent.HideLoading -> dismissLoading()
                UserInfoEvent.ShowLoading -> showLoading()
                is UserInfoEvent.ShowToast -> ToastUtil.showToast(event.message)
                UserInfoEvent.SexUpdated ->
                    binding.tvGender.text = UserManager.getUser()?.sex

                // The new avatar is already drawn in PhotoSelectCallback before updateUserHeader
                // is called, so this event changes no view here.
                UserInfoEvent.HeaderUpdated -> {

                }
            }
        }
        // Called after the observer is registered, so the events it emits are received.
        viewModel.loadData()
    }

    companion object {}

    /**
     * Runs on every return to the foreground. That is how values changed by the nickname and
     * profile screens show up, since those screens are started without asking for a result. If
     * there is no user, every text field is set to null and the avatar gets no image URL.
     */
    override fun onResume() {
        super.onResume()
        val user = UserManager.getUser()
        binding.rivHead.loadImage(
            user?.avatar,
            R.drawable.icon_default_default,
            R.drawable.icon_default_default
        )
        binding.tvNickname.text = user?.nickname
        binding.tvGender.text = user?.sex
        binding.tvProfile.text = user?.info
    }

    override fun initView() {

    }

    override fun setupData(savedInstanceState: Bundle?) {
        binding.titleBar.title = resources.getString(R.string.personal_data)
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }
        binding.llNickname.setClickAction {
            val intent = Intent(this, EditNicknameActivity::class.java).putExtras()
            // A plain Context needs NEW_TASK to start an activity, so the flag is added only when
            // the receiver is not an activity.
            if (this !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        binding.llProfile.setClickAction {
            val intent = Intent(this, EditProfileActivity::class.java).putExtras()
            if (this !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        // 性别
        binding.llGender.setClickAction {
            val user = UserManager.getUser()
            // The dialog opens with the current sex preselected, and the chosen value is sent
            // straight to updateUserInfo.
            XPopup.Builder(this)
                .asCustom(ChooseGenderDialog(this, user?.sex) {
                    viewModel.updateUserInfo(it)
                })
                .show()
        }
        binding.rivHead.clickWithTrigger {
            // Only one image can be picked. Luban skips compressing files under 100 KB.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(SelectorEngine.create())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectMimeType.ofImage())
                .setCompressEngine(CompressFileEngine { context, list, callback ->
                    Luban.with(context).load(list).ignoreBy(100).setCompressListener(AvatarCompressCallback(callback)).launch()
                })
                .setSandboxFileEngine(UriToFileTransformEngine { context, srcPath, mimeType, callback ->
                    if (callback != null) {
                        // The selected path is the key and its sandbox copy is the value, so the
                        // selector gets a readable file path for the picked item.
                        callback.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
                    }
                })
                .forResult(PhotoSelectCallback(this))
        }
    }

    internal class PhotoSelectCallback(
        private val activity: UserInfoActivity
    ) : OnResultCallbackListener<LocalMedia> {

        /**
         * An empty result does nothing. Only the first item's realPath is uploaded. The loading
         * shown here is dismissed directly only on upload error.
         */
        override fun onResult(result: ArrayList<LocalMedia>) {
            if (result.size > 0) {
                activity.showLoading()
                val file = result.first().realPath
                // Both callbacks go through runOnUiThread, so the views are touched on the main
                // thread whichever thread the uploader reports on.
                OssUploader.uploadFile(path = file, onSuccess = {
                    activity.runOnUiThread {
                        activity.binding.rivHead.loadImage(
                            it,
                            R.drawable.icon_default_default,
                            R.drawable.icon_default_default
                        )
                        activity.viewModel.updateUserHeader(it)
                    }
                }, onError = {
                    activity.runOnUiThread {
                        activity.dismissLoading()
                    }
                })
            }
        }

        /**
         * Cancelling needs no cleanup because loading is shown only after a result arrives.
         */
        override fun onCancel() {}
    }

    /**
     * Adapts Luban results to PictureSelector's callback. On success it maps the source path to
     * the compressed file's absolute path, and on error it reports null for that source.
     */
    internal class AvatarCompressCallback(private val callback: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
        override fun onSuccess(path: String?, file: File?) {
            callback?.onCallback(path, file?.absolutePath)
        }

        override fun onStart() {

        }

        override fun onError(path: String?, t: Throwable?) {
            callback?.onCallback(path, null)
        }
    }
}

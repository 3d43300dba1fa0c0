package com.evvelin.wallpaperapp.ui.page.mine.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityUserInfoBinding
import com.evvelin.wallpaperapp.ui.dialog.ChooseGenderDialog
import com.evvelin.wallpaperapp.ui.page.mine.nickname.EditNicknameActivity
import com.evvelin.wallpaperapp.ui.page.mine.profile.EditProfileActivity
import g4.k_2
import hd.f_2
import hd.i_2
import intents.putExtras
import observers.observe
import app.util.OssUploader
import support.SelectorEngine
import app.util.UserManager
import app.core.ToastUtil
import views.clickWithTrigger
import views.loadImage
import views.setClickAction
import w3.d
import w3.m_2
import java.io.File
import com.luck.picture.lib.entity.LocalMedia

class UserInfoActivity : BaseVMActivity<UserInfoViewModel, ActivityUserInfoBinding>() {
    override fun setupImmersionBar() {
        com.gyf.immersionbar.m_2.p0(this, false).apply {
            f0(true)
            d0(R.color.transparent)
            h0(binding.titleBar)
            D()
        }
    }

    override fun initListeners() {
        viewModel.actions.observe(this) { action ->
            when (action) {
                UserInfoAction.Loading -> dismissLoading()
                UserInfoAction.Dismiss -> showLoading()
                is UserInfoAction.ShowToast -> ToastUtil.showToast(action.message)
                // Re-read from UserManager, so the stored value is shown, not the dialog's choice.
                UserInfoAction.SexUpdated ->
                    binding.tvGender.text = UserManager.getUser()?.sex

                UserInfoAction.HeaderUpdated -> {

                }
            }
        }
        // Called after the observer is registered, so the actions it emits are received.
        viewModel.loadData()
    }

    companion object

    /**
     * Re-read on every resume, so changes made in the nickname and profile screens show when the
     * user returns here.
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
            val context: Context = this
            val intent = Intent(context, EditNicknameActivity::class.java).putExtras()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.llProfile.setClickAction {
            val context: Context = this
            val intent = Intent(context, EditProfileActivity::class.java).putExtras()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        // 性别
        binding.llGender.setClickAction {
            val user = UserManager.getUser()
            // The dialog opens with the current sex, and the chosen value goes to updateUserInfo.
            i4.a.a_2(this)
                .c(ChooseGenderDialog(this, user?.sex) {
                    viewModel.updateUserInfo(it)
                })
                .G()
        }
        binding.rivHead.clickWithTrigger {
            q3.f_2.a(this)
                .c(r3.d.c())
                .c(SelectorEngine.create())
                .g(1)
                .e(r3.d.c())
                .b { context, list, callback ->
                    f_2.j(context).q(list).l(100).r(AvatarUploadCallback(callback)).m()
                }
                .f { context, srcPath, mimeType, callback ->
                    if (callback != null) {
                        // The picker may pass a null callback. In that case nothing is reported.
                        callback.a(srcPath, k_2.a(context, srcPath, mimeType))
                    }
                }
                .a(PhotoSelectCallback(this))
        }
    }

    internal class PhotoSelectCallback(
        private val activity: UserInfoActivity
    ) : m_2<LocalMedia> {

        /**
         * Only the first picked item is used. An empty result does nothing, so no loading is
         * shown.
         */
        override fun a(result: ArrayList<LocalMedia>) {
            if (result.size > 0) {
                activity.showLoading()
                val file = result.first().realPath
                // Both upload callbacks post to the UI thread before touching the binding, the
                // view model or the loading dialog.
                OssUploader.uploadFile(path = file, onSuccess = {
                    activity.runOnUiThread {
                        activity.binding.rivHead.loadImage(
                            it,
                            R.drawable.icon_default_default,
                            R.drawable.icon_default_default
                        )
                        // The uploaded URL is shown right away and then sent to the view model to
                        // save as the header.
                        activity.viewModel.updateUserHeader(it)
                    }
                }, onError = {
                    activity.runOnUiThread {
                        // A failed upload only closes the loading dialog that was opened above,
                        // and the old avatar stays.
                        activity.dismissLoading()
                    }
                })
            }
        }

        override fun onCancel() {}
    }

    internal class AvatarUploadCallback(private val callback: d?) : i_2 {
        /**
         * Reports each source path with the absolute path of its result file, or null when the
         * file is null.
         */
        override fun a(path: String?, file: File?) {
            callback?.a(path, file?.absolutePath)
        }

        override fun onStart() {

        }

        override fun b(path: String?, t: Throwable?) {
            // On failure the source path is reported with a null result.
            callback!!.a(path, null)
        }
    }
}

/*
 * Shows a web page in a WebView under a title bar; the launching intent supplies both the page
 * address and the title. setupData reads the extras, wires back navigation and configures the
 * WebView. It then loads the page, adding a token header when a token is stored, and
 * H5WebViewClient keeps that header on later navigations by reloading each link itself. Back, from
 * either the title bar arrow or the system, walks the WebView history before leaving the screen,
 * and startObserve turns view model events into loading and toast calls.
 */
package com.evvelin.wallpaperapp.ui.page.h5

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.ToastUtil
import app.extensions.getStringExtraOr
import app.flow.observeEvent
import app.ui.ext.setClickAction
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.util.UserManager
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityH5Binding

class H5Activity : BaseVMActivity<H5ViewModel, ActivityH5Binding>() {

    companion object {}

    override fun initView() {


    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupData(saveInstanceState: Bundle?) {
        title = intent.getStringExtraOr("title")
        url = intent.getStringExtraOr("url")
        binding.titleBar.title = title


        // The title bar arrow mirrors onBackPressed: it steps back through pages visited inside
        // the WebView and finishes the activity only once no history is left.
        binding.titleBar.leftImageView.setClickAction {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack() // goBack()表示返回WebView的上一页面
            } else {
                finish()
            }
        }


        val webSettings = binding.webView.settings
        //支持js
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        // Pages loaded over https may not pull in http subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        webSettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        //缩放
        webSettings.setSupportZoom(false)
        webSettings.useWideViewPort = false
        webSettings.builtInZoomControls = false
        //DOM
        webSettings.domStorageEnabled = true

        binding.webView.webViewClient = H5WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // The progress bar tracks loading: at 40 it shows with value 40, at 95 it still
                // shows, and from 96 on it is hidden, so it disappears slightly before the page
                // reports 100.
                if (newProgress > 95) {
                    binding.progressBar.setGone()
                } else {
                    binding.progressBar.setVisible()
                    binding.progressBar.progress = newProgress
                }
            }
        }


        //token放在请求头里
        val token = UserManager.getToken()
        // The map stays empty when no token is stored, so the page is then requested with no extra
        // headers.
        val map = mutableMapOf<String, String>()
        if (token.isNotEmpty()) map["token"] = token
        binding.webView.loadUrl(url, map)
    }


    /**
     * Nested rather than inner, so it holds no reference to the activity.
     */
    private class H5WebViewClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
        }

        /**
         * Any certificate error cancels that load instead of continuing it.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }


        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // With no view there is nothing to reload, so returning false lets the WebView follow
            // the link itself.
            if (view != null) {
                //带上原请求头重新加载
                view.loadUrl(
                    request?.url.toString(),
                    request?.requestHeaders ?: mapOf()
                )
            }
            // The page is loaded above, so the WebView must not load it a second time.
            return view != null
        }
    }


    /**
     * Both fields are filled from intent extras at the start of setupData and read only there.
     */
    private var title: String = ""
    private var url: String = ""

    override fun startObserve() {
        viewModel.eventFlow.observeEvent(this) {
            when (it) {
                H5Event.DismissLoading -> dismissLoading()
                H5Event.ShowLoading -> showLoading()
                is H5Event.ShowToast -> ToastUtil.showToast(it.message)
            }
        }

    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack() // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed()
        }
    }
}

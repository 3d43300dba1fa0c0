/*
 * Registers global default header and footer factories for SmartRefreshLayout, so that any refresh
 * layout that does not set its own gets a classic pull-down header and a classic load-more footer.
 * MyApp passes an instance to the initializer at startup.
 */
package com.evvelin.wallpaperapp

import android.content.Context
import app.config.RefreshInitializer
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 设置SmartRefreshLayout全局配置
 */
class RefreshLayoutInitializer : RefreshInitializer {

    private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }

    private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        // The footer's drawables are set to size 20 rather than the library default.
        return ClassicsFooter(context).setDrawableSize(20f)
    }

    /**
     * Affects only layouts that build their header and footer after this call, which is why it
     * belongs in application startup.
     */
    override fun initialize() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(context, layout)
        }
    }
}

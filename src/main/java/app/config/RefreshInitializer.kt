/*
 * Installs global default header and footer creators on SmartRefreshLayout, so refresh layouts get
 * classic-style indicators. initialize() hands off to RefreshDefaults.install.
 */
package app.config

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

interface RefreshInitializer {
    fun initialize() {
        RefreshDefaults.install(this)
    }

    object RefreshDefaults {
        fun install(initializer: RefreshInitializer) {
            // Function references fit the creators' (Context, RefreshLayout) signature. Each call
            // builds a new classic header or footer for the given context.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(::createHeader)
            SmartRefreshLayout.setDefaultRefreshFooterCreator(::createFooter)
        }

        fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(context)
        }

        fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context)
        }
    }
}

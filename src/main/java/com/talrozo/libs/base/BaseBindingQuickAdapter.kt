/*
 * Gives a list-backed quick adapter rows that hold view bindings: each row gets a
 * BaseBindingHolder built from its parent, and each bind is passed on to convert, which subclasses
 * override because the default does nothing.
 */
package com.talrozo.libs.base

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core.inflateBindingWithGenericFromParent
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(data: List<T>) :
    BaseQuickAdapter<T, BaseBindingHolder>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingHolder {
        return BaseBindingHolder(
            inflateBindingWithGenericFromParent(parent)
        )
    }

    /**
     * The item may be null, and convert gets it unchanged, so overrides must handle null.
     */
    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: T?) {
        convert(holder, position, item)
    }

    /**
     * The bind hook that a subclass overrides.
     */
    protected open fun convert(holder: BaseBindingHolder, position: Int, item: T?) {
    }
}

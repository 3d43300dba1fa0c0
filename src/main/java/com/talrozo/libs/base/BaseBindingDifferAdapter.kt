/*
 * Lets a DiffUtil-driven list adapter hold a view binding in each row: every view type gets a
 * BaseBindingHolder, and its binding comes from inflateBindingWithGenericFromParent called with
 * the row's parent.
 */
package com.talrozo.libs.base

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.DiffUtil
import app.core.inflateBindingWithGenericFromParent
import com.chad.library.adapter.base.BaseDifferAdapter

abstract class BaseBindingDifferAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    BaseDifferAdapter<T, BaseBindingHolder>(diffCallback) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingHolder {
        return BaseBindingHolder(
            inflateBindingWithGenericFromParent(parent)
        )
    }
}

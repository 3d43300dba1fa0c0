/*
 * Keeps a row's ViewBinding, roots the holder at its root view, and returns the binding cast to
 * the caller's type.
 */
package com.talrozo.libs.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.QuickViewHolder

class BaseBindingHolder(@JvmField val binding: ViewBinding) : QuickViewHolder(binding.root) {

    fun <VB : ViewBinding> getViewBinding(): VB {
        @Suppress("UNCHECKED_CAST")
        return binding as VB
    }
}

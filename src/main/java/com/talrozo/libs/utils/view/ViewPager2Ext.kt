package com.talrozo.libs.utils.view

import androidx.viewpager2.widget.ViewPager2

/**
 * Calls action with the position of each page that becomes selected.
 */
fun ViewPager2.onPageSelected(action: (Int) -> Unit) {
    // Each call registers one more callback and none is ever removed, so every registered action
    // keeps firing for the pager's lifetime.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

/*
 * Builds a two-tab screen whose ViewPager2 holds a list fragment and a settings fragment, with a
 * MagicIndicator tab strip kept in step with the pager. setupData sets the title bar, fills the
 * pager, then builds the indicator. The pager reports swipes to the indicator through a page
 * callback, and tapping a title moves the pager. Tab titles come from tabTitleIds and pages from
 * fragments, matched by index. initListeners turns view-model events into loading dialogs and
 * toasts.
 */
package com.evvelin.wallpaperapp.ui.page.change

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.ToastUtil
import app.ui.ext.setBold
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.SizeUtils
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityAutoChangeBinding
import com.evvelin.wallpaperapp.ui.adapter.ViewPagerAdapter
import com.evvelin.wallpaperapp.ui.page.change.list.AutoChangeListFragment
import com.evvelin.wallpaperapp.ui.page.change.settings.AutoChangeSettingsFragment
import app.flow.observeEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class AutoChangeActivity : BaseVMActivity<AutoChangeViewModel, ActivityAutoChangeBinding>() {

    companion object

    /**
     * Entry i titles the tab for fragments[i], and getCount reads this size, so it must match
     * fragments in length and order.
     */
    private val tabTitleIds = arrayListOf(R.string.change_list, R.string.change_settings)

    /**
     * Filled by setupVp, which appends, so each call adds two more pages.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun initListeners() {

        // Adding an AutoChangeEvent case means handling it here.
        viewModel.events.observeEvent(this) {
            when (it) {
                AutoChangeEvent.ShowLoading -> showLoading()
                AutoChangeEvent.HideLoading -> dismissLoading()
                is AutoChangeEvent.ShowToast -> ToastUtil.showToast(it.message)
            }
        }

        // ui state is read here but not observed
        viewModel.uiState
    }

    override fun initView() {
    }

    /**
     * The pager and its adapter are set up before the indicator that mirrors them.
     */
    override fun setupData(savedInstanceState: Bundle?) {

        binding.titleBar.title = resources.getString(R.string.auto_change)
        // The left image acts as back; finish closes this activity.
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }

        setupVp()
        initMagicIndicator()
    }

    private fun setupVp() {
        fragments.add(AutoChangeListFragment.newInstance())
        fragments.add(AutoChangeSettingsFragment.newInstance())

        // The adapter gets the activity's fragment manager and lifecycle, so the pages belong to
        // this activity.
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
    }

    private fun initMagicIndicator() {
        // The navigator asks its adapter for one title view per tabTitleIds entry and a single
        // indicator line shared by all tabs.
        val commonNavigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitleIds.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed lineWidth instead of the title's
                    // width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.setColors(Color.parseColor("#FF2C3C"))
                    // Line height 3, width 30 and radius 1.5 go through SizeUtils.dp2px, while yOffset is a
                    // raw 3f.
                    indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
                    indicator.lineWidth = SizeUtils.dp2px(30f).toFloat()
                    indicator.roundRadius = SizeUtils.dp2px(1.5f).toFloat()
                    indicator.yOffset = 3f
                    return indicator
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                    // The context may be null here; the safe calls then leave the text null
                    // instead of throwing.
                    simplePagerTitleView.text =
                        context?.resources?.getString(tabTitleIds[index])
                    simplePagerTitleView.normalColor = Color.parseColor("#898F99")
                    simplePagerTitleView.selectedColor = Color.parseColor("#2E3033")
                    simplePagerTitleView.setBold(true)
                    simplePagerTitleView.textSize = 14f
                    // A tap jumps straight to that index; the callback below then carries the
                    // change back into the indicator.
                    simplePagerTitleView.setClickAction { binding.viewPager.currentItem = index }
                    return simplePagerTitleView
                }
            }
            // Adjust mode spreads the two tabs evenly across the strip instead of letting it
            // scroll.
            isAdjustMode = true
        }
        binding.magicIndicator.setNavigator(commonNavigator)
        // Each callback passes its arguments on unchanged, so the underline and title colours
        // track the swipe as it happens.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

}

/*
 * Home screen with three swipeable pages of HomeItemFragment under a tab strip of titles, plus a
 * search button. setupData builds the pager first and the tab strip second. After that the two
 * stay in step: title taps move the pager, and pager scrolls and selections move the strip. The
 * screen opens on the middle tab without animation. A caller can fade the top bar with
 * setTopAlpha, and view model effects become loading and toast calls.
 */
package com.evvelin.wallpaperapp.ui.page.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.ToastUtil
import app.ui.ext.setBold
import app.ui.ext.setClickAction
import app.extensions.startActivity
import app.flow.observeEvent
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.talrozo.libs.base.BaseVMFragment
import com.evvelin.wallpaperapp.databinding.FragmentHomeBinding
import com.evvelin.wallpaperapp.ui.adapter.ViewPagerAdapter
import com.evvelin.wallpaperapp.ui.page.search.SearchInputActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HomeFragment : BaseVMFragment<HomeViewModel, FragmentHomeBinding>() {


    /**
     * The status bar is transparent with light icons, and flTop is registered as the title bar so
     * its content is kept clear of the status bar.
     */
    override fun initImmersionBar() {
        immersionBar {
            statusBarDarkFont(false)
            transparentBar()
            titleBar(binding.flTop)
        }

    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * Tab order matters: title index i selects pager page i, which holds
     * HomeItemFragment.newInstance(i), so this list and the fragments built in initViewPager must
     * keep the same length and order.
     */
    private val tabTitles = arrayListOf(
        R.string.follow,
        R.string.recommend,
        R.string.last_new
    )

    private val fragments = ArrayList<Fragment>()

    /**
     * Sets flTop's view alpha, where 0 makes the top bar fully transparent and 1 fully opaque.
     */
    fun setTopAlpha(alpha: Float) {
        binding.flTop.alpha = alpha
    }


    override fun initView() {

    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                //线
                return LinePagerIndicator(context).apply {
                    setColors(Color.parseColor("#FFFFFF"))
                    mode = 1
                    lineHeight = SizeUtils.dp2px(2f).toFloat()
                    roundRadius = SizeUtils.dp2px(1.5f).toFloat()
                    yOffset = 3f
                }
            }

            // Unselected titles are a partially transparent white and the selected one is full
            // white; ColorTransitionPagerTitleView blends between the two as the pager scrolls.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = context?.resources?.getString(tabTitles[index])
                    normalColor = Color.parseColor("#B3FFFFFF")
                    selectedColor = Color.parseColor("#FFFFFF")
                    setBold(true)
                    textSize = 16f
                    setClickAction {
                        binding.viewPager.currentItem = index
                    }
                }
            }
        }

        binding.magicIndicator.navigator = commonNavigator

        // Forwarding all three pager callbacks lets the indicator line slide along with a swipe
        // instead of jumping only when a page settles.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }
        })
        // Opens on index 1, the recommend tab, with no scroll animation; this needs the adapter
        // that initViewPager sets, which is why setupData calls initViewPager first.
        binding.viewPager.setCurrentItem(1, false)
    }

    private fun initViewPager() {
        fragments.add(HomeItemFragment.newInstance(0))
        fragments.add(HomeItemFragment.newInstance(1))
        fragments.add(HomeItemFragment.newInstance(2))

        // The adapter is built with the child fragment manager and this fragment's lifecycle, so
        // the pages are owned by this fragment.
        val adapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )
        binding.viewPager.adapter = adapter
    }

    override fun setupData(saveInstanceState: Bundle?) {
        initViewPager()
        initIndicator()

        binding.ivSearch.setClickAction {
            startActivity<SearchInputActivity>()
        }
    }

    override fun loadData() {

    }

    override fun startObserve() {
        viewModel.eventFlow.observeEvent(this) {
            when (it) {
                HomeEffect.DismissLoading -> dismissLoading()
                HomeEffect.ShowLoading -> showLoading()
                is HomeEffect.ShowToast -> ToastUtil.showToast(it.message)
            }
        }
    }

}

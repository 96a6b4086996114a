/*
 * Shows two wallpaper pages, static and trends, in a ViewPager2 with two tab labels above it, and
 * restyles those labels whenever a page is selected. initView builds the fragment list, attaches
 * the adapter and page callback, wires the tab clicks, and then jumps to the page index given in
 * the launch intent. The look of the tabs is chosen by a chain of AppFlavor flags, with some
 * branches returning early and others falling through to later ones. onResume asks the ad bridge
 * to show an ad once per activity instance.
 */
package com.jallenia.wallpaper.ui.activity

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.cssf.prettywallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBinding
import com.jallenia.wallpaper.ui.fragment.HotRecommendStaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.HotRecommendTransWallpaperFragment
import com.jallenia.wallpaper.ui.main.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar

import unnamed.AdBridge
import unnamed.AppFlavor
import unnamed.hideIndicator
import unnamed.showIndicator
import unnamed.toColor

class HotRecommendActivity : AdBaseActivity<BaseViewModel<*>, ActivityHotRecommendBinding>() {
    /**
     * Built lazily on first use, which is the first onResume.
     */
    private val adBridge by lazy { AdBridge.factory().create(this) }
    /**
     * Index order is the page order: 0 is static and 1 is trends. The tab click handlers and the
     * onPageSelected branches assume this order.
     */
    val fragmentList: MutableList<Fragment> = arrayListOf()
    private lateinit var pagerAdapter: ViewPager2Adapter
    /**
     * Set before the first ad call, so coming back from another screen does not show the ad again.
     */
    private var adShown = false
    /**
     * The gradient span is estimated as text size times character count. For example, 16px text
     * with 4 characters spans 64px, and CLAMP repeats the end colors past that point. Both
     * gradients measure tvStatic, even when the shader is applied to tvTrends. Lazy creation waits
     * until the binding exists and a GRADIENT_STYLE selection first needs it.
     */
    private val activeGradient by lazy {
        val txtWidth = mDataBinding.tvStatic.paint.textSize * mDataBinding.tvStatic.text.length
        LinearGradient(
            0f,
            0f,
            txtWidth,
            0f,
            Color.parseColor("#D477FC"),
            Color.parseColor("#44D6F5"),
            Shader.TileMode.CLAMP
        )
    }
    /**
     * Both stops share one color, so this is effectively a solid gray shader. It replaces the
     * active gradient on the label that is no longer selected.
     */
    private val inactiveGradient by lazy {
        val txtWidth = mDataBinding.tvStatic.paint.textSize * mDataBinding.tvStatic.text.length
        LinearGradient(
            0f,
            0f,
            txtWidth,
            0f,
            Color.parseColor("#797979"),
            Color.parseColor("#797979"),
            Shader.TileMode.CLAMP
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_hot_recommend
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // 状态栏样式随应用版本而定
        if(AppFlavor.ONE_APP || AppFlavor.MONO_STYLE){
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont( true)
                .init()
        
        }else if(AppFlavor.DEFAULT){
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont( true)
                .titleBar(mDataBinding.titleBar)
                .init()
        }else{
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont( false)
                .titleBar(mDataBinding.titleBar)
                .init()
        }
        // Defaults to page 0. It is applied only after the adapter is set, and only when it is in
        // range.
        var position = intent.getIntExtra("position", 0)
        var title = intent.getStringExtra("title")
        // A missing or empty title leaves the layout's own title text in place.
        if (title != null) {
            if (title.isNotEmpty()) {
                mDataBinding.tvTitle.text = title
            }
        }

        fragmentList.add(HotRecommendStaticWallpaperFragment())
        fragmentList.add(HotRecommendTransWallpaperFragment())
        // Created after the list is filled, because getItemCount reads the list's size.
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = pagerAdapter
        // ViewPager页面切换监听
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // ORANGE_STYLE, RED_STYLE, SELECTED_STYLE and SELECTED_PLAIN_STYLE each style the tabs
            // and return. ONE_APP sets the selected state and then continues into the checks
            // below, the same as the other flavors that reach them.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 highlights the static label, and any other position highlights the
                // trends label.
                if (AppFlavor.ORANGE_STYLE){
                    mDataBinding.tvTrends.hideIndicator()
                    if (position == 0) {
                        mDataBinding.tvStatic.setTextColor("#FF9E00".toColor())
                        mDataBinding.tvTrends.setTextColor("#C3C2C2".toColor())

                    } else {
                        mDataBinding.tvStatic.setTextColor("#C3C2C2".toColor())
                        mDataBinding.tvTrends.setTextColor("#FF9E00".toColor())
                    }
                    return
                }else if (AppFlavor.RED_STYLE){
                    mDataBinding.tvTrends.hideIndicator()
                    if (position == 0) {
                        mDataBinding.tvStatic.setTextColor("#EC3B37".toColor())
                        mDataBinding.tvTrends.setTextColor("#C3C2C2".toColor())
                    } else {
                        mDataBinding.tvStatic.setTextColor("#C3C2C2".toColor())
                        mDataBinding.tvTrends.setTextColor("#EC3B37".toColor())
                    }
                    return
                }else if (AppFlavor.SELECTED_STYLE) {
                    if (position == 0) {
                        mDataBinding.tvStatic.isSelected = true
                        mDataBinding.tvTrends.isSelected = false
                    } else {
                        mDataBinding.tvStatic.isSelected = false
                        mDataBinding.tvTrends.isSelected = true
                    }
                    return
                }else if (AppFlavor.SELECTED_PLAIN_STYLE) {
                    if (position == 0) {
                        mDataBinding.tvStatic.isSelected = true
                        mDataBinding.tvTrends.isSelected = false

                    } else {
                        mDataBinding.tvStatic.isSelected = false
                        mDataBinding.tvTrends.isSelected = true
                    }
                    return
                }else if (AppFlavor.ONE_APP) {
                    if (position == 0) {
                        mDataBinding.tvStatic.isSelected = true
                        mDataBinding.tvTrends.isSelected = false

                    } else {
                        mDataBinding.tvStatic.isSelected = false
                        mDataBinding.tvTrends.isSelected = true
                    }
                }
                // The selected tab gets the accent color, 16sp bold text and white for the other
                // tab. The unselected tab drops to 14sp regular.
                if (AppFlavor.DEFAULT){
                    if (position == 0) {
                        mDataBinding.tvStatic.setTextColor("#FF4E00".toColor())
                        mDataBinding.tvStatic.textSize = 16f
                        mDataBinding.tvStatic.typeface = Typeface.DEFAULT_BOLD
                        mDataBinding.tvTrends.setTextColor("#FFFFFF".toColor())
                        mDataBinding.tvTrends.textSize = 14f
                        mDataBinding.tvTrends.typeface = Typeface.DEFAULT

                    }else{
                        mDataBinding.tvStatic.setTextColor("#FFFFFF".toColor())
                        mDataBinding.tvStatic.textSize = 14f
                        mDataBinding.tvStatic.typeface = Typeface.DEFAULT
                        mDataBinding.tvTrends.setTextColor("#FF4E00".toColor())
                        mDataBinding.tvTrends.textSize = 16f
                        mDataBinding.tvTrends.typeface = Typeface.DEFAULT_BOLD
                    }

                }else if(AppFlavor.GRADIENT_STYLE) {
                    // Setting a shader on the paint overrides the text color. invalidate is needed
                    // because changing the paint directly does not redraw the view.
                    if (position == 0) {
                        mDataBinding.tvStatic.setBackgroundResource(R.mipmap.bg_wallpager_active)
                        mDataBinding.tvTrends.setBackgroundResource(R.mipmap.bg_wallpager_default)
                        mDataBinding.tvStatic.paint.shader = activeGradient
                        mDataBinding.tvStatic.invalidate()
                        mDataBinding.tvTrends.paint.shader = inactiveGradient
                        mDataBinding.tvTrends.invalidate()
                    } else {
                        mDataBinding.tvStatic.setBackgroundResource(R.mipmap.bg_wallpager_default)
                        mDataBinding.tvTrends.setBackgroundResource(R.mipmap.bg_wallpager_active)
                        mDataBinding.tvTrends.paint.shader = activeGradient
                        mDataBinding.tvTrends.invalidate()
                        mDataBinding.tvStatic.paint.shader = inactiveGradient
                        mDataBinding.tvStatic.invalidate()
                    }
                    return
                } else if (!AppFlavor.SELECTED_PLAIN_STYLE) {
                    if (position == 0) {
                        mDataBinding.tvStatic.showIndicator(R.mipmap.icon_wallpager_divider)
                        mDataBinding.tvTrends.hideIndicator()
                    } else {
                        mDataBinding.tvTrends.showIndicator(R.mipmap.icon_wallpager_divider)
                        mDataBinding.tvStatic.hideIndicator()
                    }
                }
                // Runs after the indicator block above and sets black text for the selected tab
                // and gray for the other. It repeats the indicator calls so the final state
                // matches the selected page.
                if (AppFlavor.MONO_STYLE){
                    mDataBinding.tvTrends.hideIndicator()
                    if (position == 0) {
                        mDataBinding.tvStatic.setTextColor("#000000".toColor())
                        mDataBinding.tvTrends.setTextColor("#CCCCCC".toColor())
                        mDataBinding.tvStatic.showIndicator(R.mipmap.icon_wallpager_divider)
                        mDataBinding.tvTrends.hideIndicator()
                    } else {
                        mDataBinding.tvStatic.setTextColor("#CCCCCC".toColor())
                        mDataBinding.tvTrends.setTextColor("#000000".toColor())
                        mDataBinding.tvTrends.showIndicator(R.mipmap.icon_wallpager_divider)
                        mDataBinding.tvStatic.hideIndicator()
                    }
                }

            }
        })

        // Tapping a label only changes the page. The restyling happens in onPageSelected.
        mDataBinding.tvStatic.setOnClickListener {
            mDataBinding.viewPager.currentItem = 0
        }

        mDataBinding.tvTrends.setOnClickListener {
            mDataBinding.viewPager.currentItem = 1
        }
        // With two fragments, a position of 1 opens the trends page. A position of 2 or more is
        // ignored and the pager stays on page 0.
        if (fragmentList.size > position) {
            mDataBinding.viewPager.currentItem = position
        }
        mDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new activity instance starts with this flag false, so it gets its own single ad call.
        if (!adShown) {
            adShown = true
            // 仅在首次 onResume 时调用
            adBridge.showAd()
        }
    }

    /**
     * Declared as an inner class so it can read the activity's fragmentList. createFragment hands
     * back the instance already in the list rather than building a new one.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this) {

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }
}

/*
 * Shows two wallpaper list pages in a ViewPager2: StaticWallpaperFragment at index 0 and
 * TransWallpaperFragment at index 1, with the tvStatic and tvTrends views acting as their tabs.
 * initView sets up the status bar, reads the starting page from the "position" intent extra, fills
 * fragmentList, attaches the adapter and registers a page callback. That callback restyles both
 * tabs according to which ProjectFlavor style is active. selectedIndex follows the current page,
 * is saved under "selectIndex" and is read back in onCreate. An ad is shown on the first onResume
 * of each instance.
 */
package com.jallenia.wallpaper.ui.activity

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cssf.prettywallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityClassifyBinding
import com.jallenia.wallpaper.ui.fragment.StaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.TransWallpaperFragment
import com.jallenia.wallpaper.ui.main.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdBridge
import unnamed.ProjectFlavor
import unnamed.hideIndicator
import unnamed.showIndicator
import unnamed.toColor

/**
 * 分类壁纸列表
 */
class ClassifyActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityClassifyBinding>() {
    /**
     * Reads the base class's mDataBinding on every access, so it is only usable once the base has
     * created the binding.
     */
    private val activityBinding: ActivityClassifyBinding get() = mDataBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_classify
    }
    /**
     * Shared with ViewPager2Adapter, which takes its item count and its fragments from this list,
     * so it must be filled before the adapter is attached.
     */
    val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Created on first access in initView, after fragmentList already holds both pages.
     */
    private val pagerAdapter by lazy { ViewPager2Adapter() }

    /**
     * 记录选择的tab
     */
    private var selectedIndex = 0

    override fun initView() {
        // Light and bold tab styles get dark status bar icons. Every other style gets light icons.
        if (ProjectFlavor.isLightSelectorTabStyle() || ProjectFlavor.isBoldTabStyle()) {
            //黑色标题栏
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(activityBinding.titleBar)
                .init()
        } else {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .titleBar(activityBinding.titleBar)
                .init()
        }

        // Defaults to page 0. The size check before setting currentItem ignores an index of 2 or
        // more, which leaves the pager on page 0.
        selectedIndex = intent.getIntExtra("position", 0)
        fragmentList.add(StaticWallpaperFragment())
        fragmentList.add(TransWallpaperFragment())

        activityBinding.viewPager.adapter = pagerAdapter
        // The styling runs as three if/else chains. Red, selector, orange, second selector,
        // gradient and divider each return early. Black, light selector, bold and an unmatched
        // style fall through to the shared indicator block at the end. For example, bold style at
        // position 1 makes tvTrends #FF4E00, 16sp and bold, and then gives it the divider
        // indicator.
        activityBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Kept current so that onSaveInstanceState stores the page actually on screen.
                selectedIndex = position
                if (ProjectFlavor.isRedTabStyle()) {
                    // In red style only the tvTrends indicator is hidden, on both pages. Neither
                    // tab is given an indicator.
                    activityBinding.tvTrends.hideIndicator()
                    if (position == 0) {
                        activityBinding.tvStatic.setTextColor("#EC3B37".toColor())
                        activityBinding.tvTrends.setTextColor("#C3C2C2".toColor())
                    } else {
                        activityBinding.tvStatic.setTextColor("#C3C2C2".toColor())
                        activityBinding.tvTrends.setTextColor("#EC3B37".toColor())
                    }
                    return
                } else if (ProjectFlavor.isSelectorTabStyle()) {
                    if (position == 0) {
                        activityBinding.tvStatic.isSelected = true
                        activityBinding.tvTrends.isSelected = false
                    } else {
                        activityBinding.tvStatic.isSelected = false
                        activityBinding.tvTrends.isSelected = true
                    }
                    return
                } else if (ProjectFlavor.isOrangeTabStyle()) {
                    if (position == 0) {
                        activityBinding.tvStatic.setTextColor("#FF9E00".toColor())
                        activityBinding.tvTrends.setTextColor("#C3C2C2".toColor())
                    } else {
                        activityBinding.tvStatic.setTextColor("#C3C2C2".toColor())
                        activityBinding.tvTrends.setTextColor("#FF9E00".toColor())
                    }
                    return
                } else if (ProjectFlavor.isSecondSelectorTabStyle()) {
                    if (position == 0) {
                        activityBinding.tvStatic.isSelected = true
                        activityBinding.tvTrends.isSelected = false
                    } else {
                        activityBinding.tvStatic.isSelected = false
                        activityBinding.tvTrends.isSelected = true
                    }
                    return
                } else if (ProjectFlavor.isBlackTabStyle()) {
                    if (position == 0) {
                        activityBinding.tvStatic.setTextColor("#000000".toColor())
                        activityBinding.tvTrends.setTextColor("#999999".toColor())
                    } else {
                        activityBinding.tvStatic.setTextColor("#999999".toColor())
                        activityBinding.tvTrends.setTextColor("#000000".toColor())
                    }
                }

                if (ProjectFlavor.isGradientTabStyle()) {
                    if (position == 0) {
                        activityBinding.tvStatic.setBackgroundResource(R.mipmap.bg_wallpager_active)
                        activityBinding.tvTrends.setBackgroundResource(R.mipmap.bg_wallpager_default)
                        // The shader is set on the TextView's Paint, which colours the text glyphs
                        // with the gradient. Changing the Paint does not redraw the view, so
                        // invalidate is called afterwards.
                        activityBinding.tvStatic.paint.shader = selectedGradient
                        activityBinding.tvStatic.invalidate()
                        activityBinding.tvTrends.paint.shader = unselectedGradient
                        activityBinding.tvTrends.invalidate()
                    } else {
                        activityBinding.tvStatic.setBackgroundResource(R.mipmap.bg_wallpager_default)
                        activityBinding.tvTrends.setBackgroundResource(R.mipmap.bg_wallpager_active)
                        activityBinding.tvTrends.paint.shader = selectedGradient
                        activityBinding.tvTrends.invalidate()
                        activityBinding.tvStatic.paint.shader = unselectedGradient
                        activityBinding.tvStatic.invalidate()
                    }
                    return
                } else if (ProjectFlavor.isLightSelectorTabStyle()) {
                    if (position == 0) {
                        activityBinding.tvStatic.isSelected = true
                        activityBinding.tvTrends.isSelected = false
                    } else {
                        activityBinding.tvStatic.isSelected = false
                        activityBinding.tvTrends.isSelected = true
                    }
                }
                // This check is separate from the chains above, so it also runs after the black
                // and light selector branches have fallen through.
                if (ProjectFlavor.isDividerTabStyle()) {
                    // This call repeats the hide done again inside the position 0 branch.
                    activityBinding.tvTrends.hideIndicator()
                    if (position == 0) {
                        activityBinding.tvStatic.setTextColor("#000000".toColor())
                        activityBinding.tvTrends.setTextColor("#CCCCCC".toColor())
                        activityBinding.tvStatic.showIndicator(R.mipmap.icon_wallpager_divider)
                        activityBinding.tvTrends.hideIndicator()
                    } else {
                        activityBinding.tvStatic.setTextColor("#CCCCCC".toColor())
                        activityBinding.tvTrends.setTextColor("#000000".toColor())
                        activityBinding.tvTrends.showIndicator(R.mipmap.icon_wallpager_divider)
                        activityBinding.tvStatic.hideIndicator()
                    }
                    return
                } else if (ProjectFlavor.isBoldTabStyle()) {
                    if (position == 0) {
                        activityBinding.tvStatic.setTextColor("#FF4E00".toColor())
                        activityBinding.tvStatic.textSize = 16f
                        activityBinding.tvStatic.typeface = Typeface.DEFAULT_BOLD
                        activityBinding.tvTrends.setTextColor("#FFFFFF".toColor())
                        activityBinding.tvTrends.textSize = 14f
                        activityBinding.tvTrends.typeface = Typeface.DEFAULT
                    } else {
                        activityBinding.tvStatic.setTextColor("#FFFFFF".toColor())
                        activityBinding.tvStatic.textSize = 14f
                        activityBinding.tvStatic.typeface = Typeface.DEFAULT
                        activityBinding.tvTrends.setTextColor("#FF4E00".toColor())
                        activityBinding.tvTrends.textSize = 16f
                        activityBinding.tvTrends.typeface = Typeface.DEFAULT_BOLD
                    }

                }
                // Reached by black, light selector, bold and any style not matched above. It puts
                // the divider indicator under the selected tab only.
                if (position == 0) {
                    activityBinding.tvStatic.showIndicator(R.mipmap.icon_wallpager_divider)
                    activityBinding.tvTrends.hideIndicator()
                } else {
                    activityBinding.tvTrends.showIndicator(R.mipmap.icon_wallpager_divider)
                    activityBinding.tvStatic.hideIndicator()
                }
            }
        })

        // Changing currentItem to another page fires onPageSelected, so a tab click restyles the
        // tabs through the same callback as a swipe.
        activityBinding.tvStatic.setOnClickListener {
            activityBinding.viewPager.currentItem = 0
        }
        activityBinding.tvTrends.setOnClickListener {
            activityBinding.viewPager.currentItem = 1
        }

        //设置选中的item
        if (fragmentList.size > selectedIndex)
            activityBinding.viewPager.currentItem = selectedIndex
        activityBinding.ivBack.setOnClickListener {
            // Back presses go through the standard back handling, not a direct finish.
            onBackPressed()
        }
    }


    override fun initDataObserver() {
    }

    /**
     * Hands out the instances already held in fragmentList instead of building new ones, so
     * position 0 and position 1 always map to the same two fragments.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@ClassifyActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation only the gradient style is restyled here. Its backgrounds and text shaders
        // are reapplied from the saved index. The other styles get their look only from the page
        // callback.
        savedInstanceState?.let {
            if (it.containsKey("selectIndex")) {
                selectedIndex = it.getInt("selectIndex")
                if (ProjectFlavor.isGradientTabStyle()) {
                    if (selectedIndex == 0) {
                        activityBinding.tvStatic.setBackgroundResource(R.mipmap.bg_wallpager_active)
                        activityBinding.tvTrends.setBackgroundResource(R.mipmap.bg_wallpager_default)
                        activityBinding.tvStatic.paint.shader = selectedGradient
                        activityBinding.tvStatic.invalidate()
                        activityBinding.tvTrends.paint.shader = unselectedGradient
                        activityBinding.tvTrends.invalidate()
                    } else {
                        activityBinding.tvStatic.setBackgroundResource(R.mipmap.bg_wallpager_default)
                        activityBinding.tvTrends.setBackgroundResource(R.mipmap.bg_wallpager_active)
                        activityBinding.tvTrends.paint.shader = selectedGradient
                        activityBinding.tvTrends.invalidate()
                        activityBinding.tvStatic.paint.shader = unselectedGradient
                        activityBinding.tvStatic.invalidate()
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key differs from the "position" intent extra. It is read only in onCreate.
        outState.putInt("selectIndex", selectedIndex)
    }


    /**
     * Created on first use in onResume.
     */
    private val adBridge by lazy { AdBridge.factory().create(this) }
    /**
     * Not saved in the instance state, so a recreated activity shows the ad again on its first
     * onResume.
     */
    private var hasShownAd = false

    override fun onResume() {
        super.onResume()

        // The flag is set before showAd, so later resumes of this instance skip the ad even if the
        // call fails.
        if (!hasShownAd) {
            hasShownAd = true
            adBridge.showAd()
        }
    }

    /**
     * Both gradients are computed once, on first use, from tvStatic's text size and character
     * count. For example, 42px text with 2 characters gives an 84px span. CLAMP extends the end
     * colours past that span.
     */
    private val selectedGradient: LinearGradient by lazy {
        val titleWidth = activityBinding.tvStatic.paint.textSize * activityBinding.tvStatic.text.length
        LinearGradient(
            0f, 0f, titleWidth, 0f,
            Color.parseColor("#D477FC"), Color.parseColor("#44D6F5"),
            Shader.TileMode.CLAMP
        )
    }
    /**
     * Using the same colour at both ends draws solid #797979 text, but through the same shader
     * path as the selected gradient.
     */
    private val unselectedGradient: LinearGradient by lazy {
        val titleWidth = activityBinding.tvStatic.paint.textSize * activityBinding.tvStatic.text.length
        LinearGradient(
            0f, 0f, titleWidth, 0f,
            Color.parseColor("#797979"), Color.parseColor("#797979"),
            Shader.TileMode.CLAMP
        )
    }
}

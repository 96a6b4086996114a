/*
 * Hosts a four-page ViewPager2 driven by a bottom navigation bar, and switches the top search
 * controls for each page according to AppStyle flags. A page change and a bottom item selection
 * each update the other, and a check on each side stops the feedback. Each page selection records
 * pageIndex and may show one ad per page, gated by agreement acceptance and tracked in
 * adStateFlags; onResume clears those flags when AdBridge asks for a refresh. At startup
 * initAdFlow queues launch, red-dot and agreement tasks into a FlowManager and starts it, and a
 * SignBack event shows an ad and then starts that flow again. The last selected page is saved and
 * read back in onCreate to restore search bar visibility.
 */
package com.jallenia.wallpaper.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.cssf.prettywallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.sign_utils.RedPacketActivity
import com.jallenia.sign_utils.bean.SignBack
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.bean.RefreshAdInfoEvent
import com.jallenia.wallpaper.databinding.ActivityMainBinding
import com.jallenia.wallpaper.dialog.fragment.VideoWallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.util.ClassifyUtils
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdBridge
import unnamed.AgreementTask
import unnamed.AppStyle
import unnamed.FlowConfig
import unnamed.FlowManager
import unnamed.LaunchTask
import unnamed.RedDotHelper
import unnamed.RedDotTask
import unnamed.SpUtil
import unnamed.ToastUtil
import unnamed.click
import unnamed.pt

class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /**
     * Last position seen by onPageSelected. It is saved under "bottom_position" and read back in
     * onCreate.
     */
    private var bottomPosition = 0
    /**
     * Built in initView before the pager is configured, because the pager's offscreenPageLimit
     * reads its itemCount through !!.
     */
    private var adapter: FragmentAdapter? = null
    /**
     * Current page. Only loadPageAd writes it, so it starts at 0 and initView opens page 0.
     * onResume and the classify button read it.
     */
    private var pageIndex = 0

    /**
     * Built only when a page first shows an ad.
     */
    private val adBridge by lazy { AdBridge.factory().create(this) }

    // 每个页面是否已展示过广告（1 为已展示）
    private val adStateFlags = arrayListOf(0, 0, 0, 0)
    /**
     * Null until initAdFlow runs. onSignBackEvent does nothing while it is null.
     */
    private var flowManager: FlowManager? = null

    override fun initView() {
        if (AppStyle.usesDarkStatusBarText()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f)
                .init()
        }
        ClassifyUtils.initData()
        adEnabled = AdBridge.isAdEnabled()
        adapter = FragmentAdapter(this).apply {
            addFragment(MainFragment.newInstance(0), 0, 111)
            addFragment(WallpaperFragment.newInstance(1), 1, 222)
            addFragment(VideoWallpaperFragment.newInstance(2), 2, 333)
            addFragment(UserFragment.create(3), 3, 444)
        }
        mDataBinding.mainViewPager.apply {
            // Swiping is off, so pages change only through the bottom bar or setCurrentItem.
            isUserInputEnabled = false
            // Equals the page count (4), so every page stays built while the user switches tabs.
            offscreenPageLimit = this@MainActivity.adapter!!.itemCount
            this.adapter = this@MainActivity.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Subscribers get the new position before the ad check and the view switching
                    // below.
                    EventBus.getDefault().post(RefreshAdInfoEvent(position))
                    // Also stores position into pageIndex, so the click handlers see the new page.
                    loadPageAd(position)
                    // The AppStyle checks are independent, so when several flags are true the last
                    // assignment wins. On page 1, hasTopSearchButtons and showsExtraSearch both
                    // set but_goto_search2 VISIBLE. On page 0, both of them hide it.
                    when (position) {
                        0 -> {
                            if (AppStyle.hasTopSearchButtons()) {
                                this@MainActivity.findViewById<View>(R.id.search).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.tv_main_title).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.but_goto_search2).visibility = View.GONE
                                this@MainActivity.findViewById<View>(R.id.but_goto_class).visibility = View.GONE
                                this@MainActivity.findViewById<View>(R.id.but_goto_search).visibility = View.VISIBLE
                            }
                            if (AppStyle.showsExtraSearch()) {
                                this@MainActivity.findViewById<View>(R.id.but_goto_search2).visibility = View.GONE
                            }
                            if (AppStyle.adjustsSearchWidth()) {
                                mDataBinding.ivMainTopBg.visibility = View.VISIBLE
                            }
                            // The red dot is refreshed only on page 0. The other pages hide it and
                            // cancel its animation.
                            RedDotHelper.update(this@MainActivity, mDataBinding.tvRedDot)
                            // The id check breaks a loop. setSelectedItemId fires
                            // onBottomItemSelected, which calls setCurrentItem only when the page
                            // differs, so the two listeners settle after one round.
                            if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_1) {
                                mDataBinding.bottomNavigation.selectedItemId = R.id.test_1
                            }
                            // This runs after the bottom bar sync. The sync's test_1 branch makes
                            // the search bar VISIBLE, so for these styles the page ends with the
                            // bar hidden.
                            if (AppStyle.usesDarkStatusBarText() || AppStyle.searchOnWallpaperPagesOnly()) {
                                mDataBinding.llSearchBar.visibility = View.GONE
                            }
                        }
                        1 -> {
                            if (AppStyle.hasTopSearchButtons()) {
                                this@MainActivity.findViewById<View>(R.id.search).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.tv_main_title).visibility = View.GONE
                                this@MainActivity.findViewById<View>(R.id.but_goto_search2).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.but_goto_class).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.but_goto_search).visibility = View.GONE
                            }
                            if (AppStyle.adjustsSearchWidth()) {
                                mDataBinding.ivMainTopBg.visibility = View.VISIBLE
                            }
                            if (AppStyle.showsExtraSearch()) {
                                this@MainActivity.findViewById<View>(R.id.but_goto_search2).visibility = View.VISIBLE
                            }
                            mDataBinding.tvRedDot.visibility = View.GONE
                            mDataBinding.tvRedDot.animation?.cancel()
                            if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_2) {
                                mDataBinding.bottomNavigation.selectedItemId = R.id.test_2
                            }
                            // The bottom bar sync has already made the bar visible; this sets the
                            // hint text for this page.
                            if (AppStyle.usesDarkStatusBarText()) {
                                mDataBinding.llSearchBar.visibility = View.VISIBLE
                                this@MainActivity.findViewById<TextView>(R.id.tv_search_tips)?.text = "壁纸"
                            }
                        }
                        2 -> {
                            if (AppStyle.hasTopSearchButtons()) {
                                this@MainActivity.findViewById<View>(R.id.search).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.tv_main_title).visibility = View.GONE
                                this@MainActivity.findViewById<View>(R.id.but_goto_search2).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.but_goto_class).visibility = View.VISIBLE
                                this@MainActivity.findViewById<View>(R.id.but_goto_search).visibility = View.GONE
                            }
                            if (AppStyle.showsExtraSearch()) {
                                this@MainActivity.findViewById<View>(R.id.but_goto_search2).visibility = View.VISIBLE
                            }
                            if (AppStyle.adjustsSearchWidth()) {
                                mDataBinding.ivMainTopBg.visibility = View.VISIBLE
                            }
                            mDataBinding.tvRedDot.visibility = View.GONE
                            mDataBinding.tvRedDot.animation?.cancel()
                            if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_3) {
                                mDataBinding.bottomNavigation.selectedItemId = R.id.test_3
                            }
                            if (AppStyle.usesDarkStatusBarText()) {
                                mDataBinding.llSearchBar.visibility = View.VISIBLE
                                this@MainActivity.findViewById<TextView>(R.id.tv_search_tips)?.text = "动态壁纸"
                            }
                        }
                        // The user page hides the top search area and the top background, and
                        // hides the search bar for the dark status bar style.
                        3 -> {
                            if (AppStyle.hasTopSearchButtons()) {
                                this@MainActivity.findViewById<View>(R.id.search).visibility = View.GONE
                            }
                            if (AppStyle.adjustsSearchWidth()) {
                                mDataBinding.ivMainTopBg.visibility = View.GONE
                            }
                            mDataBinding.tvRedDot.visibility = View.GONE
                            mDataBinding.tvRedDot.animation?.cancel()
                            if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_4) {
                                mDataBinding.bottomNavigation.selectedItemId = R.id.test_4
                            }
                            if (AppStyle.usesDarkStatusBarText()) {
                                mDataBinding.llSearchBar.visibility = View.GONE
                            }
                        }
                    }
                    // Updated only after all the view changes, so it always holds the page that
                    // was shown last.
                    bottomPosition = position
                }
            })
        }
        if(AppStyle.hasTopSearchButtons()){
            findViewById<View>(R.id.but_goto_class).click{
                var intent = Intent(this@MainActivity, ClassifyActivity::class.java)
                // Only the page-2 list passes "position" = 1; from other pages ClassifyActivity
                // gets no extra.
                if (pageIndex == 2) {
                    intent.putExtra("position", 1)
                }
                startActivity(intent)
            }
        }

        mDataBinding.bottomNavigation.apply {
            // The menu ids test_1..test_4 map to pages 0..3 in onBottomItemSelected.
            inflateMenu(R.menu.main_bottom_menu)
            // A null tint list leaves the menu icons in their own colours instead of a tint.
            itemIconTintList = null
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            // The return value decides whether the tapped item is shown as selected; unknown ids
            // return false.
            setOnItemSelectedListener {
                onBottomItemSelected(it)
            }
        }
        // 搜索栏的搜索按钮与渠道顶栏的两个搜索按钮都打开搜索
        for (button in listOf(mDataBinding.tvSearch, findViewById(R.id.but_goto_search), findViewById<View>(R.id.but_goto_search2))) {
            button.click(2000) {
                startActivity(Intent(this@MainActivity, SearchActivity::class.java))
            }
        }
        // pageIndex is still 0 here on a fresh start, because loadPageAd has not yet run.
        mDataBinding.mainViewPager.currentItem = pageIndex
        // Runs last, after the pager and bottom bar are wired. Its tasks may touch tvRedDot.
        initAdFlow()

    }


    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initDataObserver() {

    }


    /**
     * Marks page 0's ad as already shown, so the first loadPageAd(0) shows no second ad. Task
     * order: LaunchTask always comes first. RedDotTask is added only before the first sign-in.
     * AgreementTask is added only while the agreement is unaccepted, followed by a second
     * LaunchTask if already signed in. Example: signed in but not accepted gives Launch,
     * Agreement, Launch. Neither gives Launch, RedDot, Agreement.
     */
    private fun initAdFlow() {
        adStateFlags[0] = 1
        flowManager = FlowManager(FlowConfig())
        RedPacketActivity.checkSignedToday()
        // The cast throws ClassCastException if the stored value is not a Boolean.
        val isOneSign = SpUtil.get("isOneSign_KEY", false) as Boolean
        val acceptAgreement = SpUtil.get("is_accept_agreement", false) as Boolean
        flowManager?.addTask(LaunchTask())
        if (!isOneSign) {
            flowManager?.addTask(RedDotTask(mDataBinding.tvRedDot))
        }
        if (!acceptAgreement) {
            flowManager?.addTask(AgreementTask())
            if (isOneSign) {
                flowManager?.addTask(LaunchTask())
            }
        }
        flowManager?.start(this)

    }
    /**
     * On return, the red dot is refreshed only while the home page is shown. When a refresh is
     * due, all four flags are cleared so each page may show an ad again, and the current page
     * shows one at once.
     */
    override fun onResume() {
        super.onResume()
        if (pageIndex == 0) {
            RedDotHelper.update(this, mDataBinding.tvRedDot)
        }
        if (AdBridge.shouldRefreshAd()) {
            adStateFlags[0] = 0
            adStateFlags[1] = 0
            adStateFlags[2] = 0
            adStateFlags[3] = 0
            loadPageAd(pageIndex)
        }

    }

    /**
     * Exit needs two presses within 2000 ms of elapsedRealtime. Example: press at 10000 gives a
     * toast, then press at 11500 (diff 1500) finishes. A press at 12500 instead gives a new toast
     * and restarts the window.
     */
    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }
    /**
     * Maps a menu id to a pager position and adjusts the search bar and top images for it. It
     * switches the pager without animation only when the page differs; that switch triggers
     * onPageSelected. It returns false only for ids other than test_1..test_4.
     */
    private fun onBottomItemSelected(it: MenuItem): Boolean {
        var position = when (it.itemId) {
            R.id.test_1 -> {
                if (mDataBinding.llSearchBar.visibility != View.VISIBLE)
                    mDataBinding.llSearchBar.visibility = View.VISIBLE
                if (AppStyle.adjustsSearchWidth()) {
                    val layoutParams = mDataBinding.llSearchBar.layoutParams
                    // The home page uses a fixed 131.pt width; pages 1 and 2 stretch the bar to
                    // MATCH_PARENT.
                    layoutParams.width = 131.pt
                    mDataBinding.llSearchBar.layoutParams = layoutParams
                }
                if (AppStyle.swapsTopImage()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.ivMainTopBg.visibility = View.GONE
                }
                0
            }
            R.id.test_2 -> {
                if (mDataBinding.llSearchBar.visibility != View.VISIBLE)
                    mDataBinding.llSearchBar.visibility = View.VISIBLE
                if (AppStyle.adjustsSearchWidth()) {
                    val layoutParams = mDataBinding.llSearchBar.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mDataBinding.llSearchBar.layoutParams = layoutParams
                }
                if (AppStyle.swapsTopImage()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.GONE
                    mDataBinding.ivMainTopBg.visibility = View.VISIBLE

                }
                1
            }
            R.id.test_3 -> {
                if (mDataBinding.llSearchBar.visibility != View.VISIBLE)
                    mDataBinding.llSearchBar.visibility = View.VISIBLE
                if (AppStyle.adjustsSearchWidth()) {
                    val layoutParams = mDataBinding.llSearchBar.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mDataBinding.llSearchBar.layoutParams = layoutParams
                }
                if (AppStyle.swapsTopImage()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.GONE
                    mDataBinding.ivMainTopBg.visibility = View.VISIBLE
                }
                // This block comes after the swapsTopImage block, so when both flags hold,
                // iv_main_top ends up visible here.
                if (AppStyle.usesDarkStatusBarText()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.ivMainTopBg.visibility = View.GONE
                }
                2
            }
            R.id.test_4 -> {
                if (mDataBinding.llSearchBar.visibility != View.GONE)
                    mDataBinding.llSearchBar.visibility = View.GONE
                if (AppStyle.swapsTopImage()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.ivMainTopBg.visibility = View.GONE
                }
                if (AppStyle.usesDarkStatusBarText()) {
                    findViewById<ImageView>(R.id.iv_main_top).visibility = View.VISIBLE
                    mDataBinding.ivMainTopBg.visibility = View.GONE
                }
                3
            }
            else -> -1
        }

        // Skipping an unchanged page ends the pager/bottom bar loop after one round.
        if (position != -1 && mDataBinding.mainViewPager.currentItem != position) {
            mDataBinding.mainViewPager.setCurrentItem(position, false)
        }

        return position != -1
    }
    private var adEnabled = true

    /**
     * The elapsedRealtime of the last press that showed the toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private var lastBackPressTime: Long = 0L

    /**
     * Shows at most one ad per page until onResume clears the flags. No ad is shown before the
     * agreement is accepted. The flag is set before showAd, and the first call that reaches showAd
     * builds adBridge. pageIndex is updated even when no ad is shown.
     */
    private fun loadPageAd(page: Int) {
        //更新pageIndex
        pageIndex = page
        val acc = SpUtil.get("is_accept_agreement", false) as Boolean
        if (acc && adStateFlags[page] == 0) {
            adStateFlags[page] = 1
            adBridge.showAd()
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the bottom position is stored; onCreate reads it under the same key.
        outState.putInt("bottom_position", bottomPosition)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun regEvent(): Boolean = true
    /**
     * Delivered on the main thread. It is ignored until initAdFlow has created flowManager. It
     * builds a new AdBridge rather than using adBridge, and starts the flow again once the ad
     * closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignBackEvent(event: SignBack) {
        if (flowManager != null) {
            AdBridge.factory().create(this@MainActivity).showAd(onClose = {
                flowManager?.start(this@MainActivity)
            })
        }
    }

    /**
     * Only bottomPosition is read back from the saved state. It changes the search bar only under
     * searchOnWallpaperPagesOnly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取底部tab位置
        savedInstanceState?.let {
            if (it.containsKey("bottom_position")) {
                bottomPosition = it.getInt("bottom_position")
                // Only the two wallpaper pages, 1 and 2, get the search bar made visible again here.
                if (AppStyle.searchOnWallpaperPagesOnly()) {
                    if (bottomPosition == 2 || bottomPosition == 1)
                        mDataBinding.llSearchBar.visibility = View.VISIBLE
                }
            }
        }
    }
}

/*
 * Launches MainActivity against the local server and checks the first-start agreement dialog, the
 * link between bottom bar and view pager, the top bar per page and flavor, the ad count, the
 * SignBack event, double back to exit, and the search and class buttons. Every launched controller
 * is kept in a list and ended after the test, and AppConfig.flavor is set back to default, so
 * neither activities nor flavors carry into the next test. Ads are counted from AdBridge log lines
 * that name MainActivity; dialogs and toasts are read through Robolectric's shadows.
 */
package com.jallenia.wallpaper.ui.main

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cssf.prettywallpaper.R
import com.jallenia.sign_utils.bean.SignBack
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.fragment.MainFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testutil.Backend
import testutil.idleUntil
import testutil.withText
import unnamed.AppConfig
import unnamed.SpUtil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() = Backend.start()

    @After
    fun reset() {
        // Pauses, stops and destroys each activity launched in the test before the server stops.
        launched.forEach { it.pause().stop().destroy() }
        Backend.stop()
        AppConfig.flavor = "default"
    }

    /**
     * Controllers created by launch(), kept so reset() can end them.
     */
    private val launched = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned activity is on
     * screen.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it) }

    /** Answers the agreement dialog. */
    private fun answer(button: Int) {
        // Clicks a button of the latest dialog, then idles the main looper so the work the click
        // posts also runs.
        agreement()!!.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Tests compare this count against a baseline taken after launch, not against zero.
     */
    private fun ads() = ShadowLog.getLogsForTag("AdBridge").count { it.msg.contains("MainActivity") }

    /**
     * The most recent dialog shown, or null when none has been shown since the last reset.
     */
    private fun agreement() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun firstStartShowsHomeAndTheAgreementOnce() {
        val activity = launch().get()
        // The pager is expected on page 0 at start.
        assertEquals(0, activity.mDataBinding.mainViewPager.currentItem)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Home first loads 20 items; scrolling to the last one is expected to load the next page,
        // for 23 in all, the last one named 瀑布.
        idleUntil { home.adapter.data.size == 20 }
        (home.view as RecyclerView).scrollToPosition(home.adapter.itemCount - 1)
        idleUntil { home.adapter.data.size == 23 }
        assertEquals("瀑布", home.adapter.data.last().name)
        // The agreement dialog is showing on first start; accepting stores is_accept_agreement as
        // true in SpUtil.
        assertTrue(agreement()!!.isShowing)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(SpUtil.get("is_accept_agreement", false) as Boolean)

        // Clears the recorded dialogs, so that a second launch, with the agreement already
        // accepted, is expected to show none.
        ShadowDialog.reset()
        launch()
        assertNull(agreement())
    }

    @Test
    fun declinedAgreementClosesTheApp() {
        val activity = launch().get()
        // Declining the agreement is expected to finish the activity.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }

    private fun visibility(activity: MainActivity, id: Int) = activity.findViewById<View>(id).visibility

    @Test
    fun bottomBarAndPagerFollowEachOtherWithTheTopBarPerPage() {
        // Selecting a bottom item moves the pager and moving the pager selects the item: test_2
        // gives page 1, and page 3 gives test_4. The search bar hides on page 3 and shows again on
        // page 0.
        val b = launch().get().mDataBinding
        b.bottomNavigation.selectedItemId = R.id.test_2
        assertEquals(1, b.mainViewPager.currentItem)
        b.mainViewPager.currentItem = 3
        assertEquals(R.id.test_4, b.bottomNavigation.selectedItemId)
        assertEquals(View.GONE, b.llSearchBar.visibility)
        b.bottomNavigation.selectedItemId = R.id.test_1
        assertEquals(View.VISIBLE, b.llSearchBar.visibility)

        // The flavor changes before the second launch, so that activity is built in it: on page 0
        // the title shows and the class button hides; on page 1 the title hides and the class and
        // second search buttons show; on page 3 search hides.
        AppConfig.flavor = "selected"
        val activity = launch().get()
        assertEquals(View.VISIBLE, visibility(activity, R.id.search))
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_main_title))
        assertEquals(View.GONE, visibility(activity, R.id.but_goto_class))
        activity.mDataBinding.bottomNavigation.selectedItemId = R.id.test_2
        assertEquals(View.GONE, visibility(activity, R.id.tv_main_title))
        assertEquals(View.VISIBLE, visibility(activity, R.id.but_goto_class))
        assertEquals(View.VISIBLE, visibility(activity, R.id.but_goto_search2))
        activity.findViewById<View>(R.id.but_goto_search2).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.mDataBinding.bottomNavigation.selectedItemId = R.id.test_4
        assertEquals(View.GONE, visibility(activity, R.id.search))
    }

    @Test
    fun oneAdPerPageOnlyAfterTheAgreement() {
        val controller = launch()
        val b = controller.get().mDataBinding
        // Before the agreement is accepted, page changes show no ads, so the count stays at this
        // baseline.
        val start = ads()
        b.mainViewPager.currentItem = 1
        b.mainViewPager.currentItem = 2
        assertEquals(start, ads())

        answer(DialogInterface.BUTTON_POSITIVE)
        // After accepting, a pause and resume adds one ad; the three page moves to 1, 2 and 1 are
        // expected to add only one more in all, and another resume adds one again.
        controller.pause().resume()
        assertEquals(start + 1, ads())
        b.mainViewPager.currentItem = 1
        b.mainViewPager.currentItem = 2
        b.mainViewPager.currentItem = 1
        assertEquals(start + 2, ads())
        controller.pause().resume()
        assertEquals(start + 3, ads())
    }

    @Test
    fun signBackShowsAnAdAndRestartsTheFlow() {
        // The agreement is marked accepted so no dialog is shown; a SignBack event is expected to
        // log two ads and show the red dot, which the test hid first so the change is visible.
        SpUtil.put("is_accept_agreement", true)
        val activity = launch().get()
        activity.mDataBinding.tvRedDot.visibility = View.GONE
        val start = ads()
        EventBus.getDefault().post(SignBack())
        assertEquals(start + 2, ads())
        assertEquals(View.VISIBLE, activity.mDataBinding.tvRedDot.visibility)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val activity = launch().get()
        // Advances the looper clock 3 s before the first press; the second press then comes at
        // once and is expected to finish the activity.
        later()
        activity.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        val other = launch().get()
        later()
        other.onBackPressed()
        // Clears toasts so the check below sees only what the second press shows; 3 s between
        // presses is past the two-second window, so it warns again and does not finish.
        ShadowToast.reset()
        later()
        other.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(other.isFinishing)
    }

    @Test
    fun classButtonOpensTheVideoClassesOnlyFromPageTwo() {
        // In the selected flavor, the class button starts ClassifyActivity; from home it passes no
        // position, and from page 2 it is expected to pass position 1.
        AppConfig.flavor = "selected"
        val activity = launch().get()
        val classButton = activity.findViewById<View>(R.id.but_goto_class)
        classButton.performClick()
        val fromHome = shadowOf(activity).nextStartedActivity
        assertEquals(ClassifyActivity::class.java.name, fromHome.component!!.className)
        assertFalse(fromHome.hasExtra("position"))
        activity.mDataBinding.mainViewPager.currentItem = 2
        // Gives the page change 3 s of looper time before the click.
        later()
        classButton.performClick()
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("position", 0))
    }

    @Test
    fun searchButtonOpensSearchWhichListsTheMatches() {
        val activity = launch().get()
        // The search button starts SearchActivity; that same Intent is then used to build the
        // activity.
        activity.mDataBinding.tvSearch.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // The first view with empty text is expected to be the query EditText, hence the cast.
        val root = search.window.decorView
        (root.withText("") as android.widget.EditText).setText("山")
        root.withText("搜索").performClick()
        // Searching for 山 is expected to add exactly one fragment, whose items fill
        // asynchronously; ids 1 and 4 are the matches, in that order.
        val results = search.supportFragmentManager.fragments.single() as SearchActivity.SearchResultFragment
        idleUntil { results.items.isNotEmpty() }
        assertEquals(listOf("1", "4"), results.items.map { it.id })
    }
}

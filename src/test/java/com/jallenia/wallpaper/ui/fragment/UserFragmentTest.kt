/*
 * Drives UserFragment, hosted alone in a plain activity by host(), against a local server that
 * Backend starts before each test and stops after it. The tests read the header texts for each
 * login type, wait for the download, history and collect counters to fill, click each entry and
 * check the Intent it starts, and go through LoginActivity and SettingsActivity to see the login
 * state change. Login state sits in UserManager and SpUtil, and counts in LocalDb, HistoryUtils
 * and CollectUtils, so a test writes them first and then hosts a fresh fragment to read them.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Looper
import android.view.View
import com.cssf.prettywallpaper.R
import com.jallenia.base.data.bean.UserBean
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.tools.activity.VolumeConversionActivity
import com.jallenia.tools.activity.ZipCodeActivity
import com.jallenia.wallpaper.ui.activity.EncouragementActivity
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.UnitConvertActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.Backend
import testutil.awaitMain
import testutil.host
import testutil.idleUntil
import testutil.withText
import unnamed.CollectUtils
import unnamed.HistoryUtils
import unnamed.LocalDb
import unnamed.SpUtil
import unnamed.UserManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {

    @Before
    fun startServer() = Backend.start()

    @After
    fun stopServer() = Backend.stop()

    /**
     * Hosts a new fragment on each call, so the header is built from the login state as it is now;
     * returns nickname and signature as a pair.
     */
    private fun header(): Pair<String, String> {
        val b = host(UserFragment.create(3)).mDataBinding
        return b.tvNickname.text.toString() to b.tvSignature.text.toString()
    }

    @Test
    fun headerFollowsTheLoginType() {
        // Before any login, the logged-out prompt pair is expected.
        assertEquals("点击登录" to "写一个性签名来代表你吧…", header())

        // For login type 1, the tourist name and a count of 1 day are expected, both right after
        // login and once USER_DATE_KEY is removed.
        UserManager.getInstance().login(1, UserBean())
        assertEquals("游客" to "美图壁纸已陪伴您1天", header())
        // A start time 3 days and 1 hour ago (73 hours) is expected to read 4 days, one more than
        // the 3 whole days elapsed.
        SpUtil.put("USER_DATE_KEY", System.currentTimeMillis() - Duration.ofDays(3).plusHours(1).toMillis())
        assertEquals("游客" to "美图壁纸已陪伴您4天", header())
        SpUtil.remove("USER_DATE_KEY")
        assertEquals("游客" to "美图壁纸已陪伴您1天", header())

        // With type 2 and a profile, the signature is expected trimmed of its surrounding spaces
        // and the nickname shown as given.
        UserManager.getInstance().login(2, UserBean(descr = " 爱壁纸 ", nickname = "小明"))
        assertEquals("小明" to "爱壁纸", header())
        // Type 2 with an empty UserBean falls back to a default nickname and the day-count
        // signature.
        UserManager.getInstance().login(2, UserBean())
        assertEquals("微信用户-_-" to "美图壁纸已陪伴您1天", header())
    }

    @Test
    fun countsRefreshOnResume() {
        // A fresh install: both local counts query at once, and both callbacks must come.
        val fresh = host(UserFragment.create(3)).mDataBinding
        // Overwrites both counters with a dash, so the wait below passes only once both callbacks
        // have written 0, and not on text set at layout time.
        fresh.tvDownloadCount.text = "-"
        fresh.tvHistoryCount.text = "-"
        // Advances the main looper clock by 600 ms, so posts delayed up to that long become due;
        // idleUntil itself runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { fresh.tvDownloadCount.text == "0" && fresh.tvHistoryCount.text == "0" }

        // Saves two collects of different types through the server; 0 is the success value, while
        // CollectUtilsTest expects 2 when the server is down.
        assertEquals(0, awaitMain<Int> { CollectUtils.saveCollectDb("2", "1", it) })
        assertEquals(0, awaitMain<Int> { CollectUtils.saveCollectDb("3", "1", it) })
        // One download row and two history rows, so the expected counts are 1 download, 2 history
        // and 2 collects.
        LocalDb.save(LocalDb.DOWNLOAD, "2", "1", "青山", "u1")
        HistoryUtils.add("2", "1", "青山", "u1")
        HistoryUtils.add("2", "2", "湖泊", "u2")
        // A new fragment is hosted so that the counts are read after the writes above.
        val b = host(UserFragment.create(3)).mDataBinding
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { b.tvHistoryCount.text == "2" && b.tvDownloadCount.text == "1" && b.tvCollectCount.text == "2" }
    }

    @Test
    fun entriesOpenTheirScreens() {
        val fragment = host(UserFragment.create(3))
        val b = fragment.mDataBinding
        // Robolectric records started Intents on the shadow activity; open() clicks a view and
        // takes the next one, which is null if nothing started.
        val activity = shadowOf(fragment.requireActivity())
        fun open(view: View): android.content.Intent {
            view.performClick()
            return activity.nextStartedActivity
        }
        // Each of these eight entries is expected to open MyTypeActivity with a type extra equal
        // to its list index plus one, so itemCollect gives 1 and itemMyGroupImage gives 8.
        listOf(b.itemCollect, b.itemDownload, b.itemHistory, b.itemMyVideo, b.itemMyImage, b.itemMyHead,
            b.itemMyHeadImage, b.itemMyGroupImage).forEachIndexed { index, item ->
            val intent = open(item)
            assertEquals(MyTypeActivity::class.java.name, intent.component!!.className)
            assertEquals(index + 1, intent.getIntExtra("type", 0))
        }
        assertEquals(SettingsActivity::class.java.name, open(b.itemSettings).component!!.className)
        // With no login, a tap on the user area opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, open(b.layoutUser).component!!.className)
        assertEquals(EncouragementActivity::class.java.name, open(b.root.findViewById(R.id.tv_user_encouragement)).component!!.className)
        // The temperature entry is checked only by its type extra, not by its activity class.
        assertEquals("温度转换", open(b.root.findViewById(R.id.tv_user_temperature)).getStringExtra("type"))
        val volume = open(b.root.findViewById(R.id.tv_user_volume))
        assertEquals(VolumeConversionActivity::class.java.name, volume.component!!.className)
        // The tool screens receive their layout through a layoutId extra, checked against the
        // app's own layout resources.
        assertEquals(R.layout.activity_volume_conversion, volume.getIntExtra("layoutId", 0))
        val gas = open(b.itemGasPrice)
        assertEquals(TodayGasPriceLibActivity::class.java.name, gas.component!!.className)
        assertEquals(R.layout.activity_today_gas_price_themewallpaper, gas.getIntExtra("layoutId", 0))
        val zip = open(b.itemZipCode)
        assertEquals(ZipCodeActivity::class.java.name, zip.component!!.className)
        assertEquals(R.layout.activity_zip_code_themewallpaper, zip.getIntExtra("layoutId", 0))
    }

    @Test
    fun touristLoginChangesTheHeaderThroughLoginEvent() {
        // The fragment is hosted before the login and never rebuilt, so the nickname check passes
        // only if the fragment learns of the login while it is showing.
        val fragment = host(UserFragment.create(3))
        val b = fragment.mDataBinding
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // withText finds the view showing that label anywhere in the window; the click performs
        // the tourist login.
        login.window.decorView.withText("游客登录").performClick()
        // Waits for the login screen to finish before the login type is checked.
        idleUntil { login.isFinishing }
        assertEquals(1, UserManager.getInstance().getLoginType())
        assertEquals("游客", b.tvNickname.text.toString())
        // Logged in with WeChat, the user area no longer opens the login screen.
        UserManager.getInstance().login(2, UserBean(nickname = "小明"))
        // Under login type 2, a tap on the user area is expected to start nothing, hence the null.
        b.layoutUser.performClick()
        assertEquals(null, shadowOf(fragment.requireActivity()).nextStartedActivity)
    }

    @Test
    fun deregisteringReturnsToLoggedOut() {
        // Starts logged in with type 2 so that deregistering has an account to remove; afterwards
        // the type must be 0 and the user info null.
        UserManager.getInstance().login(2, UserBean(nickname = "小明"))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.window.decorView.withText("注销账号").performClick()
        idleUntil { settings.isFinishing }
        assertEquals(0, UserManager.getInstance().getLoginType())
        assertEquals(null, UserManager.getInstance().getUserInfo())
    }

    @Test
    fun myTypeListsComeFromTheTablesAndCollects() {
        // Two history rows are added, u1 then u2; list type 3 is expected to show them newest
        // first.
        HistoryUtils.add("2", "1", "青山", "u1")
        HistoryUtils.add("2", "2", "湖泊", "u2")
        fun list(type: Int) = Robolectric.buildActivity(MyTypeActivity::class.java,
            android.content.Intent().putExtra("type", type)).setup().get().adapter
        assertEquals(listOf("u2", "u1"), list(3).data)
        // List type 5 comes from the server's collects: one saved type-2 collect gives one image,
        // whose URL is expected to end in FF9800.png.
        assertEquals(0, awaitMain<Int> { CollectUtils.saveCollectDb("2", "7", it) })
        val images = list(5)
        // The collect list fills asynchronously, so the test polls the adapter.
        idleUntil { images.data.size == 1 }
        assertTrue(images.data[0].endsWith("FF9800.png"))
    }
}

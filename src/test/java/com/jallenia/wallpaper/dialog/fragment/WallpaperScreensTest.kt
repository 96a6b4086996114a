/*
 * Runs the wallpaper screens against a local backend that is started before and stopped after each
 * test. The grid loads a first page and appends the next when scrolled to the end. The group
 * preview pages through its pictures, toggles collection and writes history rows keyed by kind and
 * id. Downloading saves the shown picture once and shows it in the files list and the user page's
 * count, while a failed download adds no row.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import android.database.DatabaseUtils
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.ui.activity.GroupsImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.fragment.UserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.Backend
import testutil.awaitMain
import testutil.host
import testutil.idleUntil
import unnamed.ApiProvider
import unnamed.CollectUtils
import unnamed.LocalDb
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperScreensTest {

    @Before
    fun startServer() = Backend.start()

    @After
    fun stopServer() = Backend.stop()

    @Test
    fun wallpaperGridShowsFirstPageThenAppendsTheNext() {
        val fragment = host(WallpaperFragment.newInstance(1))
        // The first page holds twelve wallpapers, and with ads at 2, 7 and 12 that makes 15 rows.
        idleUntil { fragment.items.isNotEmpty() }
        assertEquals((1..12).map { "$it" }, fragment.items.map { it.id })
        assertEquals(15, fragment.adapter.itemCount)

        // Scrolling to the last row loads the next page, which here brings the total to 14 items.
        fragment.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
        idleUntil { fragment.items.size == 14 }
        assertEquals((1..14).map { "$it" }, fragment.items.map { it.id })

        fragment.recyclerView.scrollToPosition(0)
        idleUntil { fragment.recyclerView.findViewHolderForAdapterPosition(3) != null }
        // Row 3 comes after the ad at row 2, so it holds the third wallpaper. The intent therefore
        // carries item position 2 and all the ids, with "3" at index 2.
        fragment.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(2, intent.getIntExtra("position", -1))
        assertEquals("3", intent.getStringArrayExtra("ids")!![2])
    }

    @Test
    fun groupPreviewShowsPicturesCollectsAndRecordsHistory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupsImageViewPreviewActivity::class.java)
            .putExtra("title", "雪").putExtra("id", "3")
        val activity = Robolectric.buildActivity(GroupsImageViewPreviewActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.preview_pager)
        // Group "3" loads three pictures into the pager.
        idleUntil { pager.adapter?.itemCount == 3 }
        assertEquals("雪", activity.findViewById<TextView>(R.id.preview_title).text.toString())

        val collect = activity.findViewById<TextView>(R.id.preview_collect)
        // Waits for the not-collected label before tapping, so the tap turns collection on.
        idleUntil { collect.text == "收藏" }
        collect.performClick()
        idleUntil { collect.text == "已收藏" }
        // awaitMain waits for the callback's value: CollectUtils reports one record for ("3",
        // "3").
        assertEquals(1, awaitMain<Int> { CollectUtils.isCollectDb("3", "3", it) })
        // Opening the group preview wrote exactly one history row.
        assertEquals(1L, count(LocalDb.HISTORY))

        // The same id as a wallpaper and as a video: each kind keeps its own row.
        preview("2", "3", "u3")
        // "2:3" and "1:3" are different keys in LocalDb.save, so these previews add two rows. The
        // repeated "2:3" replaces its own row, giving 1+2 = 3.
        preview("1", "3", "u3")
        preview("2", "3", "u3")
        assertEquals(3L, count(LocalDb.HISTORY))
    }

    @Test
    fun downloadSavesTheShownPictureAndRecordsIt() {
        val download = preview("2", "1", ApiProvider.baseUrl + "img/4CAF50.png").findViewById<TextView>(R.id.preview_download)
        // Downloads the same picture twice. The main looper clock moves 600 ms before each tap,
        // and clearing the toasts makes each wait see its own message.
        repeat(2) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            ShadowToast.reset()
            download.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "已下载" }
        }
        // The repeated download still lists a single, non-empty file.
        val files = Robolectric.buildActivity(MyTypeActivity::class.java, Intent().putExtra("type", 2)).setup().get().adapter.data
        assertEquals(1, files.size)
        assertTrue(File(files[0]).length() > 0)
        val user = host(UserFragment.create(3)).mDataBinding
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The user page shows the download count once its asynchronous load has reached the main
        // thread.
        idleUntil { user.tvDownloadCount.text == "1" }

        // A URL on port 1 of the local host fails to download. The toast reports the failure and
        // the download table keeps its one row.
        preview("2", "2", "http://127.0.0.1:1/none.png").findViewById<TextView>(R.id.preview_download).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
        assertEquals(1L, count(LocalDb.DOWNLOAD))
    }

    /**
     * Counts a table's rows synchronously on the test thread through LocalDb.use.
     */
    private fun count(table: String) = LocalDb.use { DatabaseUtils.queryNumEntries(it, table) }

    /**
     * Opens a single-picture preview with the given kind, id, name and URL.
     */
    private fun preview(collectType: String, id: String, url: String) = Robolectric.buildActivity(
        GroupsImageViewPreviewActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GroupsImageViewPreviewActivity::class.java)
            .putExtra("collectType", collectType).putExtra("ids", arrayOf(id)).putExtra("names", arrayOf<String?>("青山"))
            .putExtra("urls", arrayOf(url))).setup().get()
}

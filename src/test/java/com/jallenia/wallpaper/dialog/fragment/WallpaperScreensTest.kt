package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import android.database.DatabaseUtils
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.ui.activity.GroupsImageViewPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.Backend
import testutil.awaitMain
import testutil.host
import testutil.idleUntil
import unnamed.CollectUtils
import unnamed.LocalDb

@RunWith(RobolectricTestRunner::class)
class WallpaperScreensTest {

    @Before
    fun startServer() = Backend.start()

    @After
    fun stopServer() = Backend.stop()

    @Test
    fun wallpaperGridShowsFirstPageThenAppendsTheNext() {
        val fragment = host(WallpaperFragment.newInstance(1))
        idleUntil { fragment.items.isNotEmpty() }
        assertEquals((1..12).map { "$it" }, fragment.items.map { it.id })
        assertEquals(15, fragment.adapter.itemCount)

        fragment.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
        idleUntil { fragment.items.size == 14 }
        assertEquals((1..14).map { "$it" }, fragment.items.map { it.id })

        fragment.recyclerView.scrollToPosition(0)
        idleUntil { fragment.recyclerView.findViewHolderForAdapterPosition(3) != null }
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
        idleUntil { pager.adapter?.itemCount == 3 }
        assertEquals("雪", activity.findViewById<TextView>(R.id.preview_title).text.toString())

        val collect = activity.findViewById<TextView>(R.id.preview_collect)
        idleUntil { collect.text == "收藏" }
        collect.performClick()
        idleUntil { collect.text == "已收藏" }
        assertEquals(1, awaitMain<Int> { CollectUtils.isCollectDb("3", "3", it) })
        assertEquals(1L, LocalDb.use { DatabaseUtils.queryNumEntries(it, LocalDb.HISTORY) })
    }
}

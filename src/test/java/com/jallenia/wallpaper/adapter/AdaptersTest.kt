/*
 * Checks where the ad adapters insert ad rows (view type 1) among wallpaper and video items. It
 * also checks how group rows size their image grids by flavor, and that group taps open the
 * preview with the group's id and title. reset puts back the global settings that tests change, so
 * each test starts from the defaults.
 */
package com.jallenia.wallpaper.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.ui.activity.GroupsImageViewPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.hostActivity
import testutil.idleUntil
import unnamed.AdHelper
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {

    @After
    fun reset() {
        // Flavor and the ad switch are global, so they are restored after each test.
        AppConfig.flavor = "default"
        AdHelper.enabled = true
    }

    /**
     * Builds items whose ids are "0" through n−1.
     */
    private fun beans(n: Int) = ArrayList((0 until n).map { VideoItemBean(id = "$it") })

    /**
     * Returns the adapter positions whose view type is 1, the ad type.
     */
    private fun adSlots(adapter: RecyclerView.Adapter<*>) = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 }

    @Test
    fun wallpaperAdapterPutsAdsAt2And7And12() {
        val adapter = WallpaperAdAdapter(hostActivity())
        val items = beans(12)
        // With ads on, 12 items yield 15 rows. An ad goes at row 2 and then every fifth row, at 7
        // and 12.
        adapter.updateList(items, true)
        assertEquals(15, adapter.itemCount)
        assertEquals(listOf(2, 7, 12), adSlots(adapter))
        // Each item's position field records its index among the items only, ignoring ad rows.
        assertEquals((0 until 12).toList(), items.map { it.position })

        // With ads switched off, the same twelve items produce no ad rows.
        AdHelper.enabled = false
        adapter.updateList(beans(12), true)
        assertEquals(12, adapter.itemCount)
        assertEquals(emptyList<Int>(), adSlots(adapter))
    }

    @Test
    fun videoAdapterPlacesAdsForTwoColumns() {
        val adapter = VideoAdAdapter(hostActivity())
        // Ten items with append false replace the list and put ads at 2 and 7.
        adapter.updateList(beans(10), false)
        assertEquals(listOf(2, 7), adSlots(adapter))
        val more = beans(10)
        // Appending ten more continues the pattern at 12, 17 and 22, for 20+5 = 25 rows. Positions
        // in the appended batch run 0 to 9.
        adapter.updateList(more, true)
        assertEquals(listOf(2, 7, 12, 17, 22), adSlots(adapter))
        assertEquals(25, adapter.itemCount)
        assertEquals((0 until 10).toList(), more.map { it.position })

        // Appending an empty list leaves the row count unchanged.
        adapter.updateList(ArrayList(), true)
        assertEquals(25, adapter.itemCount)
    }

    @Test
    fun videoAdapterPlacesAdsForThreeColumns() {
        // The selected flavor spaces ads seven rows apart starting at 3. So 20 items get ads at 3,
        // 10 and 17, for 23 rows.
        AppConfig.flavor = "selected"
        val adapter = VideoAdAdapter(hostActivity())
        adapter.updateList(beans(10), false)
        assertEquals(listOf(3, 10), adSlots(adapter))
        adapter.updateList(beans(10), true)
        assertEquals(listOf(3, 10, 17), adSlots(adapter))
        assertEquals(23, adapter.itemCount)
    }

    /**
     * Hosts a RecyclerView of groups in an activity and waits until its first row is laid out.
     */
    private fun showGroups(vararg groups: BaseDbBean): RecyclerView {
        val activity = hostActivity()
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = WallpaperGroupTypeAdapter(activity, groups.toMutableList())
        }
        activity.setContentView(recycler)
        idleUntil { recycler.childCount > 0 }
        return recycler
    }

    /**
     * Builds group "7" with a count of 10 and ten image URLs on port 1 of the local host.
     */
    private fun group(name: String?) =
        BaseDbBean("7", name, 10, (0 until 10).map { BaseDbBean.GroupImage("http://127.0.0.1:1/$it.png") })

    @Test
    fun groupRowShowsFourImagesInThreeColumnsAndAllInTwo() {
        // In the selected flavor, a group row shows only 4 of its 10 images.
        AppConfig.flavor = "selected"
        val groups = showGroups(group("山"))
        var row = groups.getChildAt(0)
        val images = row.findViewById<RecyclerView>(R.id.fragment_group_recycler)
        assertEquals(4, images.adapter!!.itemCount)
        // Binding the same row again must leave a single item decoration, not stack a second one.
        groups.adapter!!.bindViewHolder(groups.getChildViewHolder(row), 0)
        assertEquals(1, images.itemDecorationCount)
        assertEquals("山", row.findViewById<TextView>(R.id.tv_group_name).text.toString())
        assertEquals("共10张", row.findViewById<TextView>(R.id.tv_group_count).text.toString())

        // In the default flavor all ten images show, and an empty name falls back to a fixed
        // title.
        AppConfig.flavor = "default"
        row = showGroups(group("")).getChildAt(0)
        assertEquals(10, row.findViewById<RecyclerView>(R.id.fragment_group_recycler).adapter!!.itemCount)
        assertEquals("精美组图", row.findViewById<TextView>(R.id.tv_group_name).text.toString())
    }

    @Test
    fun groupButtonAndImagesOpenThePreview() {
        val recycler = showGroups(group("山"))
        val row = recycler.getChildAt(0)
        val activity = shadowOf(recycler.context as android.app.Activity)
        // The group button starts the preview with the group's id and name as extras.
        row.findViewById<TextView>(R.id.but_group).performClick()
        val intent = activity.nextStartedActivity
        assertEquals(GroupsImageViewPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals("7", intent.getStringExtra("id"))
        assertEquals("山", intent.getStringExtra("title"))

        val images = row.findViewById<RecyclerView>(R.id.fragment_group_recycler)
        idleUntil { images.childCount > 0 }
        // Tapping an image also opens the preview for the group's id.
        images.getChildAt(1).performClick()
        assertEquals("7", activity.nextStartedActivity.getStringExtra("id"))
    }
}

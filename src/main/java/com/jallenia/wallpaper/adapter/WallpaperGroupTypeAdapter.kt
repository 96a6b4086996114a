/*
 * Binds one row per image group: its name, its picture count, a button and a nested RecyclerView
 * of the group's image URLs shown through WallpaperGroupHorizontalAdapter. In three-column mode
 * the nested list is a three-span grid of at most four images; otherwise it is a horizontal strip
 * of all of them. A tap on the button or on any thumbnail opens the same group preview through
 * CommonUtil with the group's name and id. Layout manager and nested adapter are replaced on each
 * bind, while the two decorations are shared lazy instances.
 */
package com.jallenia.wallpaper.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.view.weight.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.AppConfig
import unnamed.dp2px

class WallpaperGroupTypeAdapter(
    val activity: Activity,
    listDbData: MutableList<BaseDbBean>
) : BaseQuickAdapter<BaseDbBean, BaseViewHolder>(
    R.layout.item_wallpaper_group_type_layout,
    listDbData
) {

    /**
     * Both decorations are built once and shared by all rows, so removeItemDecoration below can
     * find each and drop it before it is added again.
     */
    private val itemDecoration by lazy {
        // Built on first access, which happens in convert while a row is bound.
        VerticalDividerItemDecoration.Builder(context)
            .size(10.dp2px())
            .color(Color.TRANSPARENT)
            .build()
    }
    private val gridDecoration by lazy { GridDividerItemDecoration(3, 5.dp2px(), 5.dp2px()) }

    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {
        val tvGroupCount: TextView = holder.getView(R.id.tv_group_count)
        val tv_group_name: TextView = holder.getView(R.id.tv_group_name)
        val fragment_group_recycler: RecyclerView =
            holder.getView(R.id.fragment_group_recycler)
        val but_group: View = holder.getView(R.id.but_group)

        // Replaced on each bind, so a recycled row opens the group it now shows.
        but_group.setOnClickListener {
            CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
        }

        // A null or empty name falls back to a fixed default title.
        tv_group_name.text =
            if (!TextUtils.isEmpty(item.name)) item.name else "精美组图"
        // picNum goes through %s, so it prints as given.
        tvGroupCount.text = String.format("共%s张", item.picNum)
        // Only a non-null image list fills the nested list; an empty one still gets an empty
        // adapter.
        if (null != item.groupImage) {
            if (AppConfig.isThreeColumn()) {

                fragment_group_recycler.layoutManager =
                    GridLayoutManager(fragment_group_recycler.context, 3)
                val listImages = ArrayList<String>()
                // The size check runs before each add, so the loop stops after four URLs. With six
                // images, indexes 0 to 3 are added and index 4 breaks, and the four cells in three
                // spans take two rows.
                for (index in 0 until item.groupImage!!.size) {
                    if (listImages.size > 3) {
                        break
                    }
                    listImages.add(item.groupImage!![index].url)
                }

                // A fresh nested adapter on each bind, so the row never shows URLs of the group it
                // held before recycling.
                val adapterGroup = WallpaperGroupHorizontalAdapter(listImages)
                fragment_group_recycler.adapter = adapterGroup

                // As in two-column mode: one shared grid gap, removed first so a recycled row keeps
                // only one.
                fragment_group_recycler.removeItemDecoration(gridDecoration)
                fragment_group_recycler.addItemDecoration(gridDecoration)
                // Any thumbnail tap opens the whole group; which image was tapped is not used.
                adapterGroup.setOnItemClickListener { adapter, view, position ->
                    CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
                }

            } else {
                // Two-column mode scrolls the images sideways and keeps every URL.
                fragment_group_recycler.layoutManager =
                    LinearLayoutManager(
                        fragment_group_recycler.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                val listImages = ArrayList<String>()
                for (index in 0 until item.groupImage!!.size) {
                    listImages.add(item.groupImage!![index].url)
                }

                val adapterGroup = WallpaperGroupHorizontalAdapter(listImages)
                fragment_group_recycler.adapter = adapterGroup


                fragment_group_recycler.removeItemDecoration(itemDecoration)
                fragment_group_recycler.addItemDecoration(itemDecoration)

                adapterGroup.setOnItemClickListener { adapter, view, position ->
                    CommonUtil.toGroupsImageViewPreviewActivity(activity, item.name, item.id)
                }
            }
        } else {
            // A group with no images clears the list a recycled row showed for another group.
            fragment_group_recycler.adapter = null
        }
    }
}

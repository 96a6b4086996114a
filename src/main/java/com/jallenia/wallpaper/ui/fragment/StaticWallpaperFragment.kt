/*
 * Three-column grid of categories filled from ClassifyUtils; a tap opens HotRecommendActivity with
 * the category's name and id and this fragment's tab. Subclasses change the tab and the category
 * list, which is how the video variant reuses everything else.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.ui.activity.HotRecommendActivity
import com.jallenia.wallpaper.util.ClassifyUtils

/**
 * 锁屏分类：点击分类打开该分类的热门页
 */
open class StaticWallpaperFragment : Fragment() {
    /** 热门页的 tab */
    open val position = 0

    /**
     * Overridden to switch the category source; it is read only once the class data has loaded.
     */
    open fun classes() = ClassifyUtils.wallpaperClasses

    lateinit var adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.item_class_layout) {
            override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                holder.setText(R.id.tv_class_name, item.name)
                Glide.with(holder.itemView).load(item.coverUrl).into(holder.getView<ImageView>(R.id.iv_class_cover))
            }
        }
        // position becomes the hot page's position extra, which hotClassId compares with its tab,
        // so only the matching tab gets this id.
        adapter.setOnItemClickListener { _, _, index ->
            val item = adapter.getItem(index)
            startActivity(Intent(context, HotRecommendActivity::class.java)
                .putExtra("title", item.name).putExtra("position", position).putExtra("id", item.id))
        }
        // Runs after ClassifyUtils finishes even if its requests failed, and copies the shared
        // list so the adapter does not hold it.
        ClassifyUtils.initData { adapter.setList(ArrayList(classes())) }
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@StaticWallpaperFragment.adapter
        }
    }
}

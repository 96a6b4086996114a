/*
 * Grid of cover images for one of eight personal lists, chosen by the type extra. Downloads and
 * history come from LocalDb, and every other type comes from the collect database for the collect
 * types mapped to it. The title is TITLES[type - 1], so type 5 shows 我的图片.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.adapter.WallpaperGroupHorizontalAdapter
import unnamed.CollectUtils
import unnamed.LocalDb

/**
 * 我的列表：1 收藏，2 下载，3 历史，4 视频，5 图片，6 头像，7 头像图片，8 组图
 */
class MyTypeActivity : AppCompatActivity() {
    val adapter = WallpaperGroupHorizontalAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 1, the combined collection list, when the extra is missing.
        val type = intent.getIntExtra("type", 1)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context, null, 0, R.style.TopButton).apply { text = TITLES[type - 1] })
            addView(RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, 3)
                adapter = this@MyTypeActivity.adapter
            })
        })
        when (type) {
            2 -> adapter.setList(LocalDb.urls(LocalDb.DOWNLOAD))
            3 -> adapter.setList(LocalDb.urls(LocalDb.HISTORY))
            // 收藏列表的类型：1 视频，2 锁屏，3 组图，4 头像
            else -> for (collectType in COLLECT_TYPES.getValue(type)) {
                // Each collect type is queried separately and its covers are appended, so type 1
                // lists all four kinds in callback order; entries with no coverUrl are dropped.
                CollectUtils.getCollectDb(collectType, "1") { list -> adapter.addData(list.mapNotNull { it.coverUrl }) }
            }
        }
    }

    companion object {
        private val TITLES = listOf("我的收藏", "我的下载", "浏览历史", "我的视频", "我的图片", "我的头像", "头像图片", "我的组图")
        /**
         * Maps each list type to its collect types; getValue throws for a type with no entry,
         * which in the else branch means anything besides 1 and 4 to 8.
         */
        private val COLLECT_TYPES = mapOf(1 to listOf(1, 2, 3, 4), 4 to listOf(1), 5 to listOf(2), 6 to listOf(4), 7 to listOf(4), 8 to listOf(3))

        fun start(activity: AppCompatActivity, type: Int) {
            activity.startActivity(Intent(activity, MyTypeActivity::class.java).putExtra("type", type))
        }
    }
}

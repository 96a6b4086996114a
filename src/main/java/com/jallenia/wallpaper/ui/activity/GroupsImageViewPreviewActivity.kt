package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cssf.prettywallpaper.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ApiProvider
import unnamed.CollectUtils
import unnamed.HistoryUtils
import unnamed.click

/**
 * 图片预览：组图（extra id）或列表中的图片（extra ids / urls），可收藏，浏览记入历史
 */
class GroupsImageViewPreviewActivity : AppCompatActivity() {
    private val scope = MainScope()
    private var groupId: String? = null
    private var collectType = "3"
    private var ids = arrayOf<String>()
    private var names = arrayOf<String?>()
    private var urls = arrayOf<String>()
    private lateinit var pager: ViewPager2
    private lateinit var collect: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        pager = findViewById(R.id.preview_pager)
        collect = findViewById(R.id.preview_collect)
        findViewById<TextView>(R.id.preview_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.preview_back).setOnClickListener { finish() }
        groupId = intent.getStringExtra("id")
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refreshCollect()
        })
        collect.click {
            CollectUtils.saveCollectDb(collectType, currentId()) { if (it == 0) refreshCollect() }
        }
        val id = groupId
        if (id == null) {
            collectType = intent.getStringExtra("collectType") ?: "2"
            ids = intent.getStringArrayExtra("ids") ?: ids
            names = intent.getStringArrayExtra("names") ?: names
            show(intent.getStringArrayExtra("urls") ?: urls, intent.getIntExtra("position", 0))
            if (ids.isNotEmpty()) HistoryUtils.add(ids[pager.currentItem], names[pager.currentItem], urls[pager.currentItem])
        } else {
            scope.launch {
                val pictures = runCatching {
                    ApiProvider.getApiService().getGroupPicList(hashMapOf("id" to id, "pageSize" to "100")).data.records
                }.getOrNull() ?: return@launch
                show(pictures.map { it.url ?: it.coverUrl.orEmpty() }.toTypedArray(), 0)
                HistoryUtils.add(id, intent.getStringExtra("title"), urls.firstOrNull())
            }
        }
    }

    private fun currentId() = groupId ?: ids[pager.currentItem]

    private fun show(pictures: Array<String>, position: Int) {
        urls = pictures
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = urls.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(urls[position]).error(R.mipmap.ic_null_data).into(holder.itemView as ImageView)
            }
        }
        pager.setCurrentItem(position, false)
        refreshCollect()
    }

    private fun refreshCollect() {
        if (urls.isEmpty()) return
        CollectUtils.isCollectDb(collectType, currentId()) { collect.text = if (it == 1) "已收藏" else "收藏" }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

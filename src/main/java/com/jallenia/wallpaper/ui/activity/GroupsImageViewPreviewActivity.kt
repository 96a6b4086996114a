/*
 * Full-screen image pager with two modes. With an id extra it loads the group's pictures from the
 * API and collects, downloads and logs history under the group id with type 3. Without one, the
 * ids, names, urls and start position come from the intent as CommonUtil builds them, and each
 * page acts on its own id. ids, names and urls are parallel arrays read at the pager's current
 * index, and show must run before the collect label or history can use them.
 */
package com.jallenia.wallpaper.ui.activity

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cssf.prettywallpaper.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiProvider
import unnamed.CollectUtils
import unnamed.DownloadUtils
import unnamed.HistoryUtils
import unnamed.ToastUtil
import unnamed.click
import java.io.File

/**
 * 图片预览：组图（extra id）或列表中的图片（extra ids / urls），可收藏、下载，浏览记入历史
 */
class GroupsImageViewPreviewActivity : AppCompatActivity() {
    private val scope = MainScope()
    /**
     * A non-null value selects group mode; currentId then returns it for every page.
     */
    private var groupId: String? = null
    /**
     * Group mode keeps 3; list mode replaces it from the collectType extra, falling back to 2.
     */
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
        findViewById<TextView>(R.id.preview_download).click { download(pager.currentItem) }
        // Copied to a local val so the coroutine below sees a non-null String.
        val id = groupId
        if (id == null) {
            collectType = intent.getStringExtra("collectType") ?: "2"
            ids = intent.getStringArrayExtra("ids") ?: ids
            names = intent.getStringArrayExtra("names") ?: names
            show(intent.getStringArrayExtra("urls") ?: urls, intent.getIntExtra("position", 0))
            // Placed after show, which sets urls and moves the pager, so the history entry is the
            // starting picture.
            if (ids.isNotEmpty()) HistoryUtils.add(collectType, ids[pager.currentItem], names[pager.currentItem], urls[pager.currentItem])
        } else {
            scope.launch {
                val pictures = runCatching {
                    ApiProvider.getApiService().getGroupPicList(hashMapOf("id" to id, "pageSize" to "100")).data.records
                }.getOrNull() ?: return@launch
                ids = pictures.map { it.id }.toTypedArray()
                // Each picture shows its url, else its cover, else an empty string.
                show(pictures.map { it.url ?: it.coverUrl.orEmpty() }.toTypedArray(), 0)
                HistoryUtils.add(collectType, id, intent.getStringExtra("title"), urls.firstOrNull())
            }
        }
    }

    private fun currentId() = groupId ?: ids[pager.currentItem]

    /** 经 Glide 取图，存入应用自己的图片目录，记入下载表；失败时只提示 */
    private fun download(position: Int) {
        val url = urls.getOrNull(position) ?: return
        // names stays empty in group mode, so the name falls back to the title; a missing id falls
        // back to currentId.
        val id = ids.getOrNull(position) ?: currentId()
        val name = names.getOrNull(position) ?: intent.getStringExtra("title")
        scope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    // The file is named collectType_id_lastPathSegment; for example, type 2, id 42
                    // and a URL ending in a.jpg give 2_42_a.jpg. copyTo overwrites, so downloading
                    // the same picture again replaces the file.
                    val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${collectType}_${id}_${Uri.parse(url).lastPathSegment}")
                    // get blocks until Glide has the file, hence the IO dispatcher; if fetching or
                    // copying throws, DownloadUtils.add is skipped and the toast reports failure.
                    Glide.with(applicationContext).asFile().load(url).submit().get().copyTo(file, true)
                    DownloadUtils.add(collectType, id, name, file.path)
                }.isSuccess
            }
            ToastUtil.show(if (saved) "已下载" else "下载失败")
        }
    }

    private fun show(pictures: Array<String>, position: Int) {
        urls = pictures
        // The adapter reads the urls field at bind time, so show assigns urls before installing
        // it.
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
        // Nothing to check until pictures exist, for example while the group request is still
        // running; currentId would otherwise index an empty ids array.
        if (urls.isEmpty()) return
        CollectUtils.isCollectDb(collectType, currentId()) { collect.text = if (it == 1) "已收藏" else "收藏" }
    }

    override fun onDestroy() {
        // Cancelling the scope keeps a late group response or download result from being applied
        // after the screen is destroyed.
        scope.cancel()
        super.onDestroy()
    }
}

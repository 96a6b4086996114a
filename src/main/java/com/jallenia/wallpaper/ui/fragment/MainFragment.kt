package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.adapter.WallpaperGroupTypeAdapter
import com.jallenia.wallpaper.ui.activity.HotRecommendActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ApiProvider
import unnamed.click

/**
 * 首页：热门推荐入口与组图列表
 */
class MainFragment : Fragment() {
    private val scope = MainScope()
    private var pageNo = 0
    private var loading = false
    private var lastPage = false
    lateinit var adapter: WallpaperGroupTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = WallpaperGroupTypeAdapter(requireActivity(), ArrayList())
        adapter.addHeaderView(TextView(inflater.context, null, 0, com.cssf.prettywallpaper.R.style.TopButton).apply {
            text = "热门推荐 >"
            click {
                startActivity(Intent(context, HotRecommendActivity::class.java).putExtra("title", "热门推荐"))
            }
        })
        pageNo = 0
        lastPage = false
        loadNextPage()
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MainFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (pageNo > 0 && last >= this@MainFragment.adapter.itemCount - 1) loadNextPage()
                }
            })
        }
    }

    /** 组图分页：滑到底部时加载下一页，直到返回的一页不满 */
    private fun loadNextPage() {
        if (loading || lastPage) return
        loading = true
        scope.launch {
            val page = runCatching {
                ApiProvider.getApiService().getGroupList(hashMapOf("pageNo" to (pageNo + 1).toString(), "pageSize" to "$PAGE_SIZE")).data.records
            }.getOrNull()
            loading = false
            if (page != null) {
                pageNo++
                if (pageNo == 1) adapter.setList(page) else adapter.addData(page)
                lastPage = page.size < PAGE_SIZE
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val PAGE_SIZE = 20

        fun newInstance(position: Int) = MainFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}

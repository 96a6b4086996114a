/*
 * Base for paged video and wallpaper grids: subclasses supply the adapter, a page request and a
 * way to hand each page to that adapter. A PageLoader runs in this fragment's main-thread scope
 * and is attached as the grid's scroll listener, so it fetches pages as the user scrolls. Each
 * page is appended to items, which is cleared first on page one, before show is called. The grid
 * has two or three columns depending on flavor, and rows of view type 1 span all of them.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.util.PageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.AppConfig
import unnamed.OnVideoItemClickListener

/**
 * 分页网格：打开时加载第一页，滑到底部时追加下一页；广告位（view type 1）占满一行
 */
abstract class GridPageFragment : Fragment(), OnVideoItemClickListener {
    /**
     * Declared before pages because the PageLoader initializer reads it; in the reverse order it
     * would receive null.
     */
    private val scope = MainScope()
    lateinit var recyclerView: RecyclerView

    /** 已加载的全部条目，按顺序 */
    val items = ArrayList<VideoItemBean>()

    private val pages = PageLoader(scope, PAGE_SIZE, { loadPage(it) }) { page, first ->
        if (first) items.clear()
        items.addAll(page)
        show(page, first)
    }

    abstract val adapter: RecyclerView.Adapter<*>

    /** 请求一页数据，map 中已有 pageNo 与 pageSize */
    abstract suspend fun loadPage(map: HashMap<String, String>): ArrayList<VideoItemBean>

    /** 交给适配器：refresh 为第一页 */
    abstract fun show(page: ArrayList<VideoItemBean>, refresh: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val columns = if (AppConfig.isThreeColumn()) 3 else 2
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, columns).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = if (this@GridPageFragment.adapter.getItemViewType(position) == 1) columns else 1
                }
            }
            adapter = this@GridPageFragment.adapter
            addOnScrollListener(pages)
        }
        // Runs on each view creation, so a recreated view reloads from page one and the first-page
        // flag clears items.
        pages.start()
        return recyclerView
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val PAGE_SIZE = 12
    }
}

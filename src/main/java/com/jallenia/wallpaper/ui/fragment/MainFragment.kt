/*
 * Home list: a header that opens the hot recommendations page, followed by groups loaded 20 at a
 * time by a PageLoader attached as the list's scroll listener. Page one replaces the adapter's
 * data and later pages append. The scope is cancelled in onDestroy so no page lands after the
 * fragment is gone.
 */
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
import com.jallenia.wallpaper.util.PageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.ApiProvider
import unnamed.click

/**
 * 首页：热门推荐入口与组图列表
 */
class MainFragment : Fragment() {
    private val scope = MainScope()
    /**
     * Built in onCreateView; pages.start() runs after it because the page callback touches the
     * adapter.
     */
    lateinit var adapter: WallpaperGroupTypeAdapter

    /** 组图分页：滑到底部时加载下一页，直到返回的一页不满 */
    private val pages = PageLoader(scope, PAGE_SIZE, { ApiProvider.getApiService().getGroupList(it).data.records }) { page, first ->
        if (first) adapter.setList(page) else adapter.addData(page)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = WallpaperGroupTypeAdapter(requireActivity(), ArrayList())
        adapter.addHeaderView(TextView(inflater.context, null, 0, com.cssf.prettywallpaper.R.style.TopButton).apply {
            text = "热门推荐 >"
            click {
                // Opens the hot page with only a title, so both of its tabs get a null category id
                // and load the newest lists.
                startActivity(Intent(context, HotRecommendActivity::class.java).putExtra("title", "热门推荐"))
            }
        })
        pages.start()
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MainFragment.adapter
            addOnScrollListener(pages)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * A group page with fewer than 20 entries ends paging.
         */
        const val PAGE_SIZE = 20

        fun newInstance(position: Int) = MainFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}

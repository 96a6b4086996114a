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
    lateinit var adapter: WallpaperGroupTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = WallpaperGroupTypeAdapter(requireActivity(), ArrayList())
        adapter.addHeaderView(TextView(inflater.context, null, 0, com.cssf.prettywallpaper.R.style.TopButton).apply {
            text = "热门推荐 >"
            click {
                startActivity(Intent(context, HotRecommendActivity::class.java).putExtra("title", "热门推荐"))
            }
        })
        scope.launch {
            runCatching {
                ApiProvider.getApiService().getGroupList(hashMapOf("pageNo" to "1", "pageSize" to "20")).data.records
            }.onSuccess { adapter.setList(it) }
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MainFragment.adapter
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        fun newInstance(position: Int) = MainFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}

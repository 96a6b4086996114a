/*
 * Search screen: a keyword box and a button that, on each press, puts a fresh SearchResultFragment
 * into the results frame. That fragment is a WallpaperFragment with a different page request, so
 * results page, display and open in the preview like the wallpaper grid.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import unnamed.ApiProvider

/**
 * 搜索：按关键词搜索锁屏，结果显示在锁屏网格中
 */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keyword = EditText(this).apply { hint = "搜索壁纸" }
        val search = Button(this).apply { text = "搜索" }
        // A generated id lets the frame serve as the fragment container.
        val results = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(keyword, LinearLayout.LayoutParams(0, -2, 1f))
                addView(search)
            })
            addView(results)
        })
        search.setOnClickListener {
            val fragment = SearchResultFragment().apply {
                arguments = Bundle().apply { putString("keyword", keyword.text.toString().trim()) }
            }
            // replace drops the previous results, and commitNow applies the change before the
            // listener returns.
            supportFragmentManager.beginTransaction().replace(results.id, fragment).commitNow()
        }
    }

    class SearchResultFragment : WallpaperFragment() {
        /**
         * Adds the trimmed keyword, or an empty string if the argument is missing, to the map that
         * already holds pageNo and pageSize.
         */
        override suspend fun loadPage(map: HashMap<String, String>) = ApiProvider.getApiService()
            .search(map.apply { put("keyword", requireArguments().getString("keyword", "")) }).data.records
    }
}

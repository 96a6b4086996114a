/*
 * Offset paging for a RecyclerView; only one load is in flight at a time, and pageNo counts the
 * pages received so far.
 */
package com.jallenia.wallpaper.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 分页加载：start 加载第一页；作为列表的滚动监听，滑到底部时加载下一页，直到返回的一页不满。
 * load 请求一页（map 中已有 pageNo 与 pageSize），show 交出这一页，first 为第一页。
 */
class PageLoader<P : List<*>>(
    private val scope: CoroutineScope,
    private val pageSize: Int,
    private val load: suspend (HashMap<String, String>) -> P,
    private val show: (page: P, first: Boolean) -> Unit
) : RecyclerView.OnScrollListener() {
    private var pageNo = 0
    private var loading = false
    private var lastPage = false

    fun start() {
        pageNo = 0
        lastPage = false
        loadNextPage()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // pageNo > 0 waits for the first page; the cast also covers grids, since GridLayoutManager
        // extends LinearLayoutManager.
        if (pageNo > 0 && last >= recyclerView.adapter!!.itemCount - 1) loadNextPage()
    }

    private fun loadNextPage() {
        if (loading || lastPage) return
        loading = true
        scope.launch {
            val page = runCatching {
                load(hashMapOf("pageNo" to (pageNo + 1).toString(), "pageSize" to pageSize.toString()))
            }.getOrNull()
            // Cleared before the result is checked, so on failure pageNo stays the same and the
            // next scroll to the bottom requests the same page again.
            loading = false
            if (page != null) {
                pageNo++
                lastPage = page.size < pageSize
                show(page, pageNo == 1)
            }
        }
    }
}

/*
 * Loads wallpaper and video categories once into shared lists and calls done when they are ready.
 */
package com.jallenia.wallpaper.util

import com.jallenia.wallpaper.bean.VideoItemBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ApiProvider

/**
 * 锁屏与视频分类，加载一次后保存
 */
object ClassifyUtils {
    val wallpaperClasses = ArrayList<VideoItemBean>()
    val videoClasses = ArrayList<VideoItemBean>()

    fun initData(done: () -> Unit = {}) {
        // Both lists must be filled to skip the requests; if either is empty, both are fetched
        // again.
        if (wallpaperClasses.isNotEmpty() && videoClasses.isNotEmpty()) return done()
        MainScope().launch {
            runCatching {
                val api = ApiProvider.getApiService()
                val wallpapers = api.getWallpaperClassList(HashMap()).data.records
                val videos = api.getVideoClassList(HashMap()).data.records
                // The lists change only after both requests succeed; a failure keeps the old
                // content, and done still runs.
                wallpaperClasses.apply { clear(); addAll(wallpapers) }
                videoClasses.apply { clear(); addAll(videos) }
            }
            done()
        }
    }
}

/*
 * Page source for the hot page's video tab.
 */
package com.jallenia.wallpaper.ui.fragment

import com.jallenia.wallpaper.dialog.fragment.VideoWallpaperFragment
import unnamed.ApiProvider

/**
 * 热门动态壁纸：该分类的视频，无分类时为最新上传
 */
class HotRecommendTransWallpaperFragment : VideoWallpaperFragment() {
    /**
     * Tab 1 matches the position TransWallpaperFragment sends, so only its category ids reach this
     * request.
     */
    override suspend fun loadPage(map: HashMap<String, String>) = when (val classId = hotClassId(1)) {
        null -> ApiProvider.getApiService().getVideoNewList(map).data.records
        else -> ApiProvider.getApiService().getVideoList(map.apply { put("classId", classId) }).data.records
    }
}

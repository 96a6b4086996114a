/*
 * Page source for the hot page's wallpaper tab, with a helper that reads the category id from the
 * hot page's intent.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.fragment.app.Fragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import unnamed.ApiProvider

/**
 * 热门页打开时所带的分类 id，仅当打开的 tab 为 [tab] 时有效
 */
internal fun Fragment.hotClassId(tab: Int): String? =
    requireActivity().intent.takeIf { it.getIntExtra("position", 0) == tab }?.getStringExtra("id")

/**
 * 热门锁屏：该分类的锁屏，无分类时为最新上传
 */
class HotRecommendStaticWallpaperFragment : WallpaperFragment() {
    // Tab 0; an intent with no position extra also counts as tab 0, so its id applies here.
    override suspend fun loadPage(map: HashMap<String, String>) = when (val classId = hotClassId(0)) {
        null -> ApiProvider.getApiService().getWallpaperNewList(map).data.records
        else -> ApiProvider.getApiService().getWallpaperList(map.apply { put("classId", classId) }).data.records
    }
}

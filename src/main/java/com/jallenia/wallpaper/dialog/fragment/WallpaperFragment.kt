/*
 * Lock-screen wallpaper grid: pages come from the wallpaper list API into a WallpaperAdAdapter,
 * and a tap opens the preview with collect type 2.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import com.jallenia.wallpaper.adapter.WallpaperAdAdapter
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.ApiProvider

/**
 * 锁屏壁纸
 */
open class WallpaperFragment : GridPageFragment() {
    override val adapter by lazy { WallpaperAdAdapter(requireActivity()).apply { setOnItemClickListener(this@WallpaperFragment) } }

    override suspend fun loadPage(map: HashMap<String, String>) =
        ApiProvider.getApiService().getWallpaperList(map).data.records

    // 第一页替换，之后追加
    override fun show(page: ArrayList<VideoItemBean>, refresh: Boolean) = adapter.updateList(page, refresh)

    // position 为不计广告位的序号
    override fun onItemClick(view: View, bean: VideoItemBean, position: Int) =
        CommonUtil.toImagePreviewActivity(requireActivity(), "壁纸", "2", items, position)

    companion object {
        fun newInstance(position: Int) = WallpaperFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}

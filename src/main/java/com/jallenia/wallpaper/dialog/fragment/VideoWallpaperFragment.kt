/*
 * Video grid: pages come from the video list API and go into a VideoAdAdapter that mixes in ad
 * slots, and a tap opens the preview with collect type 1 at the tapped video.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import com.jallenia.wallpaper.adapter.VideoAdAdapter
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.ApiProvider

/**
 * 动态壁纸
 */
open class VideoWallpaperFragment : GridPageFragment() {
    override val adapter by lazy { VideoAdAdapter(requireActivity()).apply { setOnItemClickListener(this@VideoWallpaperFragment) } }

    override suspend fun loadPage(map: HashMap<String, String>) =
        ApiProvider.getApiService().getVideoList(map).data.records

    // isLoadMore：第一页之后为 true
    override fun show(page: ArrayList<VideoItemBean>, refresh: Boolean) = adapter.updateList(page, !refresh)

    // position 为适配器位置，计入了广告位：换算成视频的序号
    override fun onItemClick(view: View, bean: VideoItemBean, position: Int) {
        // Counts the videos before the tapped slot; with slots video, video, ad, video, a tap on
        // position 3 gives index 2, the third entry of items.
        val index = adapter.getListAdData().subList(0, position).count { it is VideoItemBean }
        CommonUtil.toImagePreviewActivity(requireActivity(), "动态壁纸", "1", items, index)
    }

    companion object {
        fun newInstance(position: Int) = VideoWallpaperFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}

/*
 * Holders for list items of videos and their types, plus record lists with empty defaults.
 */
package com.jallenia.wallpaper.bean

// 锁屏、视频及其分类的列表项；position 为在列表中的位置
data class VideoItemBean(
    val id: String = "",
    val name: String? = null,
    val coverUrl: String? = null,
    val url: String? = null,
    var position: Int = 0
)

class VideoBean(val records: ArrayList<VideoItemBean> = ArrayList())

class VideoTypeBean(val records: ArrayList<VideoItemBean> = ArrayList())

class AliyunOssBean

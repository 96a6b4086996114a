/*
 * Group image record: a name, a picture count and an optional list of image URLs.
 */
package com.jallenia.wallpaper.db

// 组图
data class BaseDbBean(
    val id: String = "",
    val name: String? = null,
    val picNum: Int = 0,
    var groupImage: List<GroupImage>? = null
) {
    data class GroupImage(val url: String = "")
}

/*
 * Launchers for GroupsImageViewPreviewActivity in its two modes: by group id, where the screen
 * loads the pictures itself, or with a prepared list.
 */
package com.jallenia.wallpaper.util

import android.app.Activity
import android.content.Intent
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.ui.activity.GroupsImageViewPreviewActivity

object CommonUtil {

    /**
     * 组图预览：按组 id 加载组内图片，收藏类型 3
     */
    fun toGroupsImageViewPreviewActivity(activity: Activity, name: String?, id: String) {
        activity.startActivity(Intent(activity, GroupsImageViewPreviewActivity::class.java).apply {
            putExtra("title", name)
            putExtra("id", id)
        })
    }

    /**
     * 列表预览：从 position 开始浏览列表中的图片，collectType 为列表的收藏类型
     */
    fun toImagePreviewActivity(activity: Activity, title: String, collectType: String, list: List<VideoItemBean>, position: Int) {
        activity.startActivity(Intent(activity, GroupsImageViewPreviewActivity::class.java).apply {
            putExtra("title", title)
            putExtra("collectType", collectType)
            // ids, names and urls are built from the same list in the same order, so the preview
            // indexes all three with one pager position; a url falls back to the cover.
            putExtra("ids", list.map { it.id }.toTypedArray())
            putExtra("names", list.map { it.name }.toTypedArray())
            putExtra("urls", list.map { it.url ?: it.coverUrl }.toTypedArray())
            putExtra("position", position)
        })
    }
}

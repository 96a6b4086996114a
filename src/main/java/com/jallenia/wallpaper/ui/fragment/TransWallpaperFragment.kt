/*
 * Category grid with video categories and tab 1, the hot page's video tab.
 */
package com.jallenia.wallpaper.ui.fragment

import com.jallenia.wallpaper.util.ClassifyUtils

/**
 * 动态壁纸分类
 */
class TransWallpaperFragment : StaticWallpaperFragment() {
    override val position = 1

    override fun classes() = ClassifyUtils.videoClasses
}

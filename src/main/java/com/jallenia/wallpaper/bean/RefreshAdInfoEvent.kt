package com.jallenia.wallpaper.bean

/** 首页切换到 position 页 */
class RefreshAdInfoEvent(val position: Int)

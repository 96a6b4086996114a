/*
 * Response holders for the list APIs: six wrap a records list, which is empty when built in code
 * without arguments, and five carry no fields.
 */
package com.jallenia.wallpaper.model

import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.db.BaseDbBean

class WallpaperListModel(val records: ArrayList<VideoItemBean> = ArrayList())

class WallpaperNewestListModel(val records: ArrayList<VideoItemBean> = ArrayList())

class VideoNewestListModel(val records: ArrayList<VideoItemBean> = ArrayList())

class BaseSearchModel(val records: ArrayList<VideoItemBean> = ArrayList())

/**
 * Unlike the others, its records are BaseDbBean entries.
 */
class GroupListModel(val records: ArrayList<BaseDbBean> = ArrayList())

class GroupChildrenModel(val records: ArrayList<VideoItemBean> = ArrayList())

class AvartsModel

class CarouseModel

class MemeClassModel

class MemeModel

class TranslateBean

/*
 * Data holders for collection records, counts and status and for the user profile; every parameter
 * has a default, so each can be built with no arguments.
 */
package com.jallenia.base.data.bean

// 收藏记录，type 为请求时的收藏类型
data class CollectBean(val id: String = "", val name: String? = null, val coverUrl: String? = null, var type: Int = 0)

data class CollectListBean(val records: List<CollectBean> = ArrayList())

data class CollectSize(val collectNum: Int = 0)

data class IsCollectBean(val isCollect: Boolean = false)

data class UserBean(val headimgurl: String? = null, val descr: String = "", val nickname: String = "")

package com.jallenia.base.data.net

/**
 * 接口返回的外层结构，code 为 "200" 时成功
 */
data class BaseResponse<T>(val code: String, val msg: String, val data: T)

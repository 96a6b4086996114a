package com.jallenia.sign_utils.bean

/** 从签到页返回 */
class SignBack

package com.jallenia.wallpaper.event

/** 登录状态变化 */
class LoginEvent

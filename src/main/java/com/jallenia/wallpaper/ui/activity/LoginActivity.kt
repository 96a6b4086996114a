/*
 * Two buttons start a login: the tourist one registers a tourist account, and the WeChat one first
 * gets an authorization code and then binds it. Both go through login, which stores the user and
 * closes the screen on success.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.BaseResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ApiProvider
import unnamed.ToastUtil
import unnamed.UserManager
import unnamed.WechatSignIn
import unnamed.click

/**
 * 登录：游客登录或微信登录
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tourist = Button(this).apply { text = "游客登录" }
        val wechat = Button(this).apply { text = "微信登录" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 200, 48, 0)
            addView(wechat)
            addView(tourist)
        })
        tourist.click { login(1) { ApiProvider.getApiService().doRegisterTourist(HashMap()) } }
        wechat.click {
            WechatSignIn.authorize(this) { code ->
                login(2) { ApiProvider.getApiService().doBindWechat(hashMapOf("code" to code)) }
            }
        }
    }

    /**
     * type is 1 for tourist and 2 for WeChat and is passed to UserManager with the returned user;
     * a thrown request and any code other than "200" both end in the failure toast.
     */
    private fun login(type: Int, request: suspend () -> BaseResponse<UserBean?>) {
        MainScope().launch {
            val response = runCatching { request() }.getOrNull()
            if (response?.code == "200") {
                UserManager.getInstance().login(type, response.data)
                finish()
            } else {
                ToastUtil.show("登录失败")
            }
        }
    }
}

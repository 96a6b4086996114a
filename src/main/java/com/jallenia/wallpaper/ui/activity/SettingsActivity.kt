/*
 * One button calls the logout API; only a response with code "200" clears the user in UserManager
 * and closes the screen, while a thrown request or any other code shows a failure toast.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ApiProvider
import unnamed.ToastUtil
import unnamed.UserManager
import unnamed.click

/**
 * 设置：注销账号
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logout = Button(this).apply { text = "注销账号" }
        setContentView(LinearLayout(this).apply {
            setPadding(48, 200, 48, 0)
            addView(logout)
        })
        logout.click {
            MainScope().launch {
                if (runCatching { ApiProvider.getApiService().logout(HashMap()) }.getOrNull()?.code == "200") {
                    // Local logout runs only after the server confirms, so a failed call leaves
                    // the user signed in.
                    UserManager.getInstance().logout()
                    finish()
                } else {
                    ToastUtil.show("注销失败")
                }
            }
        }
    }
}

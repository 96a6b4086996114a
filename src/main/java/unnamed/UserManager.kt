/*
 * Stores the login type, and the user serialized as JSON, in SpUtil, and exposes them through one
 * shared instance. Both login and logout post a LoginEvent on the default EventBus after writing,
 * so subscribers read the updated state.
 */
package unnamed

import com.google.gson.Gson
import com.jallenia.base.data.bean.UserBean
import com.jallenia.wallpaper.event.LoginEvent
import org.greenrobot.eventbus.EventBus

/**
 * 登录状态：0 未登录，1 游客，2 微信；保存在 SpUtil 中
 */
class UserManager private constructor() {

    fun getLoginType() = SpUtil.get("login_type", 0) as Int

    /**
     * A stored empty string means there is no user, so the method returns null instead of parsing.
     */
    fun getUserInfo(): UserBean? = (SpUtil.get("user_info", "") as String).takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, UserBean::class.java) }

    /** 登录；首次登录时记下日期 USER_DATE_KEY */
    fun login(type: Int, user: UserBean?) {
        SpUtil.put("login_type", type)
        // A null user is stored as an empty string, which getUserInfo reads back as null.
        SpUtil.put("user_info", if (user == null) "" else Gson().toJson(user))
        // -1 marks the date as unset, so only the first login's time is kept. Later logins do not
        // change it, and neither do logouts.
        if (SpUtil.get("USER_DATE_KEY", -1L) as Long == -1L) SpUtil.put("USER_DATE_KEY", System.currentTimeMillis())
        EventBus.getDefault().post(LoginEvent())
    }

    fun logout() {
        SpUtil.put("login_type", 0)
        SpUtil.remove("user_info")
        EventBus.getDefault().post(LoginEvent())
    }

    companion object {
        private val instance = UserManager()

        fun getInstance() = instance
    }
}

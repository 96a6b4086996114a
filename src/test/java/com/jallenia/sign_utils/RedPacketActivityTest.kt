package com.jallenia.sign_utils

import android.view.View
import com.jallenia.sign_utils.bean.SignBack
import com.jallenia.wallpaper.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SpUtil

@RunWith(RobolectricTestRunner::class)
class RedPacketActivityTest {

    class SignBackCatcher {
        var caught = 0

        @Subscribe
        fun onSignBack(event: SignBack) {
            caught++
        }
    }

    @Test
    fun redDotOpensSignInWhichSignsTodayOnceAndHidesTheDot() {
        SpUtil.put("is_accept_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dot = main.get().mDataBinding.d
        assertEquals(View.VISIBLE, dot.visibility)
        dot.performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(RedPacketActivity::class.java.name, intent.component!!.className)

        val catcher = SignBackCatcher()
        EventBus.getDefault().register(catcher)
        main.pause()
        val sign = Robolectric.buildActivity(RedPacketActivity::class.java, intent).setup().get().binding
        assertEquals("第1天", sign.status1.text.toString())
        sign.ivOpen.performClick()
        assertEquals("已签", sign.status1.text.toString())
        assertEquals("第2天", sign.status2.text.toString())
        assertTrue(SpUtil.get("isOneSign_KEY", false) as Boolean)
        sign.ivBack.performClick()
        assertEquals(1, catcher.caught)
        main.resume()
        assertEquals(View.GONE, dot.visibility)

        val again = Robolectric.buildActivity(RedPacketActivity::class.java, intent).setup().get().binding
        again.ivOpen.performClick()
        assertEquals("已签", again.status1.text.toString())
        assertEquals("第2天", again.status2.text.toString())
        assertEquals("本轮已签到1天", again.tvTimes.text.toString())
        EventBus.getDefault().unregister(catcher)
        main.pause().stop().destroy()
    }
}

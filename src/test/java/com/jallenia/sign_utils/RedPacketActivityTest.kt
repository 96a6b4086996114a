/*
 * Checks the sign-in flow from the main screen's red dot across two days. The dot opens the red
 * packet screen, signing sets isOneSign_KEY and hides the dot, and each exit posts one SignBack. A
 * second sign on the same day must not add a day. Shifting the stored sign days back by one then
 * lets the dot return and a third day begin.
 */
package com.jallenia.sign_utils

import android.view.View
import com.jallenia.sign_utils.bean.SignBack
import com.jallenia.sign_utils.databinding.ActivityRedPacketBinding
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

    /**
     * Counts the SignBack events delivered while it is registered.
     */
    class SignBackCatcher {
        var caught = 0

        @Subscribe
        fun onSignBack(event: SignBack) {
            caught++
        }
    }

    @Test
    fun redDotOpensSignInOncePerDayAndClosingPostsSignBack() {
        // Sets the flag that AgreementTask checks before showing its dialog.
        SpUtil.put("is_accept_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dot = main.get().mDataBinding.tvRedDot
        val catcher = SignBackCatcher()
        EventBus.getDefault().register(catcher)

        /** Opens the screen from the red dot, signs, and leaves by [leave]. */
        fun signFromTheDot(leave: (RedPacketActivity) -> Unit): ActivityRedPacketBinding {
            assertEquals(View.VISIBLE, dot.visibility)
            dot.performClick()
            val intent = shadowOf(main.get()).nextStartedActivity
            assertEquals(RedPacketActivity::class.java.name, intent.component!!.className)
            // main is paused while the sign screen is up and resumed after leaving it, which
            // follows the lifecycle of a screen opened on top. After the resume, the dot must be
            // hidden.
            main.pause()
            val screen = Robolectric.buildActivity(RedPacketActivity::class.java, intent).setup()
            val sign = screen.get().binding
            sign.ivOpen.performClick()
            assertTrue(SpUtil.get("isOneSign_KEY", false) as Boolean)
            // leave runs before main resumes, so the SignBack it causes is counted before the
            // checks that follow.
            leave(screen.get())
            main.resume()
            screen.pause().stop().destroy()
            assertEquals(View.GONE, dot.visibility)
            return sign
        }

        val first = signFromTheDot { it.binding.ivBack.performClick() }
        // After the first sign, day 1 shows as signed and day 2 is next.
        assertEquals(listOf("已签", "第2天"), listOf(first.status1.text.toString(), first.status2.text.toString()))
        assertEquals(1, catcher.caught)

        // A fresh screen signing again on the same day keeps the count at one day.
        val again = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get().binding
        again.ivOpen.performClick()
        assertEquals("本轮已签到1天", again.tvTimes.text.toString())

        // The next day: the days signed so far move one back, as when the clock moves on a day.
        val days = (SpUtil.get("sign_days", "") as String).split(",").map { it.toLong() - 1 }
        // Each stored number drops by one, so every signed day reads as one day earlier.
        SpUtil.put("sign_days", days.joinToString(","))
        // The pause and resume must bring the dot back, and signFromTheDot asserts that first.
        main.pause().resume()
        // This time the screen is left through the system back path instead of the back icon. Both
        // paths must post SignBack, as the count of 2 shows.
        val second = signFromTheDot { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf("已签", "已签", "第3天"), listOf(second.status1, second.status2, second.status3).map { it.text.toString() })
        assertEquals("本轮已签到2天", second.tvTimes.text.toString())
        assertEquals(2, catcher.caught)
        // Unregistering keeps this catcher from receiving events in other tests.
        EventBus.getDefault().unregister(catcher)
        main.pause().stop().destroy()
    }
}

/*
 * Checks the classify screen against a local backend. The screen opens on the requested tab when
 * that tab exists and restyles its tabs per flavor on click. It keeps the chosen tab across
 * recreation and logs its ad only once however often it resumes. A tapped class opens the hot
 * recommend screen with that class's title and wallpapers.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.ui.fragment.HotRecommendStaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.StaticWallpaperFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testutil.Backend
import testutil.idleUntil
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class ClassifyScreensTest {

    @Before
    fun startServer() = Backend.start()

    @After
    fun reset() {
        Backend.stop()
        // Flavor is global, so it goes back to default for the next test.
        AppConfig.flavor = "default"
    }

    /**
     * Builds ClassifyActivity through to resumed, with the starting tab given in the intent.
     */
    private fun classify(position: Int) = Robolectric.buildActivity(ClassifyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ClassifyActivity::class.java).putExtra("position", position)).setup()

    @Test
    fun opensOnTheGivenTabWhenItExists() {
        // Position 1 exists; position 5 does not, so the pager stays at tab 0.
        assertEquals(1, classify(1).get().mDataBinding.viewPager.currentItem)
        assertEquals(0, classify(5).get().mDataBinding.viewPager.currentItem)
    }

    @Test
    fun tabClickSwitchesThePageAndRestylesTheTabs() {
        var b = classify(0).get().mDataBinding
        // In the default flavor, the selected tab turns orange and bold with a bottom indicator,
        // and the other tab turns white with none.
        b.tvTrends.performClick()
        assertEquals(1, b.viewPager.currentItem)
        assertEquals(Color.parseColor("#FF4E00"), b.tvTrends.currentTextColor)
        assertEquals(Color.WHITE, b.tvStatic.currentTextColor)
        assertEquals(Typeface.DEFAULT_BOLD, b.tvTrends.typeface)
        assertNotNull(b.tvTrends.compoundDrawables[3])
        assertNull(b.tvStatic.compoundDrawables[3])

        // The red flavor colors the selected tab red and the other grey, and the unselected tab
        // again gets no indicator.
        AppConfig.flavor = "red"
        b = classify(1).get().mDataBinding
        b.tvStatic.performClick()
        assertEquals(0, b.viewPager.currentItem)
        assertEquals(Color.parseColor("#EC3B37"), b.tvStatic.currentTextColor)
        assertEquals(Color.parseColor("#C3C2C2"), b.tvTrends.currentTextColor)
        assertNull(b.tvTrends.compoundDrawables[3])

        // The gradient flavor paints tab text with a shader, and the two tabs hold different
        // shader objects.
        AppConfig.flavor = "gradient"
        b = classify(0).get().mDataBinding
        b.tvTrends.performClick()
        assertNotNull(b.tvTrends.paint.shader)
        assertNotSame(b.tvTrends.paint.shader, b.tvStatic.paint.shader)
    }

    @Test
    fun selectedTabSurvivesRecreation() {
        val controller = classify(0)
        controller.get().mDataBinding.tvTrends.performClick()
        // recreate goes through saved state, and the clicked tab must come back.
        controller.recreate()
        assertEquals(1, controller.get().mDataBinding.viewPager.currentItem)
    }

    @Test
    fun adShowsOnceHoweverOftenTheScreenResumes() {
        ShadowLog.clear()
        // Across two pause and resume cycles, this screen's ad must still be logged under the
        // AdBridge tag only once.
        classify(0).pause().resume().pause().resume()
        assertEquals(1, ShadowLog.getLogsForTag("AdBridge").count { it.msg.contains("ClassifyActivity") })
    }

    private fun hot(title: String) = Robolectric.buildActivity(HotRecommendActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HotRecommendActivity::class.java).putExtra("title", title)).setup().get()

    @Test
    fun hotScreenShowsTheGivenTitleOrKeepsTheLayoutsOwn() {
        assertEquals("山水", hot("山水").mDataBinding.tvTitle.text.toString())
        // An empty title keeps the title text from the layout.
        assertEquals("精选推荐", hot("").mDataBinding.tvTitle.text.toString())
    }

    @Test
    fun tappedClassOpensTheHotScreenOnThatClass() {
        val classify = classify(0).get()
        val classes = classify.fragmentList[0] as StaticWallpaperFragment
        // The first page lists classes, and its root view is the RecyclerView.
        val list = classes.view as RecyclerView
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Tapping row 1 starts the hot recommend screen with that class as its title.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(classify).nextStartedActivity
        assertEquals("动漫", intent.getStringExtra("title"))

        val hot = Robolectric.buildActivity(HotRecommendActivity::class.java, intent).setup().get()
        assertEquals("动漫", hot.mDataBinding.tvTitle.text.toString())
        val wallpapers = hot.fragmentList[0] as HotRecommendStaticWallpaperFragment
        idleUntil { wallpapers.items.isNotEmpty() }
        // The class's wallpapers load from the backend with ids 6 to 9.
        assertEquals(listOf("6", "7", "8", "9"), wallpapers.items.map { it.id })
    }
}

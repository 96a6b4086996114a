package com.cssf.prettywallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.WallpaperServer
import com.jallenia.wallpaper.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: runs the app in its host, Robolectric, with the backend stand-in on this machine.
 * It launches the app as its launcher intent would, opens the four pages from the bottom bar, writes
 * a screenshot of each to target/screenshots/ and prints the texts that each page shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = WallpaperServer.start(8808)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val bar = activity.mDataBinding.bottomNavigation
        File("target/screenshots").mkdirs()
        for (page in 0 until bar.menu.size()) {
            bar.selectedItemId = bar.menu.getItem(page).itemId
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            val root = activity.window.decorView
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // two frames, half a second apart, so that cross-fades started by the first one finish
            root.draw(Canvas(shot))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            root.draw(Canvas(shot))
            File("target/screenshots/page-$page.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("page $page (${bar.menu.getItem(page).title}): " + texts(root).joinToString(" | "))
        }
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

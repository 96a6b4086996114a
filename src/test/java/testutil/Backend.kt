package testutil

import android.os.Looper
import backend.WallpaperServer
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import unnamed.ApiProvider

/** Starts the backend stand-in on a free port and points the app at it. */
object Backend {
    private var server: WallpaperServer? = null

    fun start() {
        stop()
        server = WallpaperServer.start(0).also { ApiProvider.baseUrl = "http://127.0.0.1:${it.port()}/" }
    }

    fun stop() {
        server?.stop()
        server = null
    }
}

/** Runs the main looper until [predicate] holds, for up to ten seconds. */
fun idleUntil(predicate: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!predicate()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Calls [call] and waits for its callback, which must come on the main thread. */
@Suppress("UNCHECKED_CAST")
fun <T> awaitMain(call: ((T) -> Unit) -> Unit): T {
    val box = arrayOfNulls<Any>(1)
    var done = false
    call {
        assertSame(Looper.getMainLooper(), Looper.myLooper())
        box[0] = it
        done = true
    }
    idleUntil { done }
    return box[0] as T
}

/*
 * Installs a throttled click listener; last lives in that listener's closure, one per view.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：interval 毫秒内的第二次点击被忽略
 */
fun View.click(interval: Long = 500L, action: (View) -> Unit) {
    // Starting at -interval lets the very first click pass even when elapsedRealtime is still
    // small.
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

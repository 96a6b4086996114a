/*
 * Writes error logs under one fixed tag and debug logs under a tag chosen by the caller.
 */
package unnamed

import android.util.Log

object LogUtil {
    private const val TAG = "wallpaper"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}

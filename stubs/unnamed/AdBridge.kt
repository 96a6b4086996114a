// Stand-in for the ad SDK's full-screen ads (ad services are not rebuilt): showAd shows nothing,
// logs the call and calls its onClose at once.
package unnamed

import android.app.Activity
import android.util.Log

class AdBridge private constructor(private val activity: Activity) {

    fun showAd(onClose: () -> Unit = {}) {
        Log.d("AdBridge", "showAd " + activity.javaClass.simpleName)
        onClose()
    }

    object Factory {
        fun create(activity: Activity) = AdBridge(activity)
    }

    companion object {
        fun factory() = Factory

        fun isAdEnabled() = AdHelper.isAdEnabled()

        fun shouldRefreshAd() = true
    }
}

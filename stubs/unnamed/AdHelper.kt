// Stand-in for the ad SDK's feed ads (ad services are not rebuilt): a feed slot shows a plain
// placeholder view; ads are enabled unless a test's own call turns them off.
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

object AdHelper {
    var enabled = true

    fun getInstance() = this

    fun isAdEnabled() = enabled

    fun bind(activity: Activity) = FeedAd(activity)

    class FeedAd(private val activity: Activity) {
        fun showFeedAd(container: FrameLayout) {
            if (container.childCount == 0) container.addView(placeholder(activity))
        }
    }

    /** 广告位占位 */
    fun placeholder(activity: Activity) = TextView(activity).apply {
        text = "广告"
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
        minHeight = 120
    }
}

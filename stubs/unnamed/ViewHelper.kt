// Stand-in for the ad SDK's banner view (ad services are not rebuilt): the container shows a plain
// placeholder view.
package unnamed

import android.app.Activity
import android.widget.FrameLayout

object ViewHelper {
    fun getInstance() = this

    fun with(activity: Activity) = Banner(activity)

    class Banner(private val activity: Activity) {
        fun load(container: FrameLayout) {
            if (container.childCount == 0) container.addView(AdHelper.placeholder(activity))
        }
    }
}

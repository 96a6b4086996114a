/*
 * Converts dp and pt sizes to pixels using the display's density metrics.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DensityUtil {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 2.75
     * is 8.25, which gives 8.
     */
    fun dp2px(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** 磅（pt）转像素 */
val Int.pt: Int get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, toFloat(), Resources.getSystem().displayMetrics).toInt()

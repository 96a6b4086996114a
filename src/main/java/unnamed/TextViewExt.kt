/*
 * Sets or clears a bottom compound drawable that serves as a tab indicator, and parses color
 * strings into color ints.
 */
package unnamed

import android.graphics.Color
import android.widget.TextView

/** tab 文字下方的指示图 */
fun TextView.showIndicator(res: Int) = setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, res)

fun TextView.hideIndicator() = setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

fun String.toColor(): Int = Color.parseColor(this)

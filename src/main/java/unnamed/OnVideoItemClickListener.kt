/*
 * A callback for a tap on a video list item, receiving the item's view, bean and list position.
 */
package unnamed

import android.view.View
import com.jallenia.wallpaper.bean.VideoItemBean

interface OnVideoItemClickListener {
    fun onItemClick(view: View, bean: VideoItemBean, position: Int)
}

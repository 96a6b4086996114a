/*
 * Shows a short toast, using the application instance as its context.
 */
package unnamed

import android.widget.Toast
import com.cssf.prettywallpaper.WallpaperApp

object ToastUtil {
    fun show(text: String) = Toast.makeText(WallpaperApp.instance, text, Toast.LENGTH_SHORT).show()
}

/*
 * Reads and writes one private preference file. The typed getter or setter is chosen from the
 * runtime type of the default or value. Anything that is not a Boolean, Long or Int is stored and
 * read as its string.
 */
package unnamed

import android.content.Context
import com.cssf.prettywallpaper.WallpaperApp

/**
 * 本地键值存储（SharedPreferences），值的类型由默认值决定
 */
object SpUtil {
    private val sp get() = WallpaperApp.instance.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)

    /**
     * The default must have the stored type. SharedPreferences throws ClassCastException when, for
     * example, an Int-stored key is read with a Long default.
     */
    fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Long -> sp.getLong(key, default)
        is Int -> sp.getInt(key, default)
        else -> sp.getString(key, default.toString())!!
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    fun put(key: String, value: Any) = sp.edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Int -> putInt(key, value)
            else -> putString(key, value.toString())
        }
    }.apply()

    fun remove(key: String) = sp.edit().remove(key).apply()
}

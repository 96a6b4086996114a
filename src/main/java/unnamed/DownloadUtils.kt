/*
 * Records downloaded pictures in LocalDb's download table, where a repeated kind and id replace
 * the older row. It also counts the table's rows off the main thread.
 */
package unnamed

import android.database.DatabaseUtils

// 下载记录
object DownloadUtils {
    /** [path] 为保存到本机的图片文件 */
    fun add(kind: String, id: String, name: String?, path: String) = LocalDb.save(LocalDb.DOWNLOAD, kind, id, name, path)

    fun queryCount(backResult: (Int) -> Unit) =
        LocalDb.query(backResult) { DatabaseUtils.queryNumEntries(it, LocalDb.DOWNLOAD).toInt() }
}

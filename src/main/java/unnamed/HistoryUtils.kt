/*
 * Records viewed pictures in LocalDb's history table, one row per kind and id. It also counts the
 * table's rows off the main thread.
 */
package unnamed

import android.database.DatabaseUtils

// 浏览历史
object HistoryUtils {
    fun add(kind: String, id: String, name: String?, url: String?) = LocalDb.save(LocalDb.HISTORY, kind, id, name, url)

    fun queryCount(backResult: (Int) -> Unit) =
        LocalDb.query(backResult) { DatabaseUtils.queryNumEntries(it, LocalDb.HISTORY).toInt() }
}

package unnamed

import android.database.DatabaseUtils

// 下载记录
object DownloadUtils {
    fun queryCount(backResult: (Int) -> Unit) =
        LocalDb.query(backResult) { DatabaseUtils.queryNumEntries(it, LocalDb.DOWNLOAD).toInt() }
}

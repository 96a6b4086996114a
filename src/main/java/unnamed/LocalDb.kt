/*
 * Keeps download and history records in one SQLite database with two tables of the same shape.
 * Every call goes through use, which opens a writable database from a helper cached per
 * application instance. query runs a block on the IO dispatcher and hands the result to the main
 * thread. save replaces any row with the same kind-and-id key, and urls returns addresses newest
 * first.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cssf.prettywallpaper.WallpaperApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 本地库：下载表 download 与浏览历史表 history
 */
object LocalDb {
    const val DOWNLOAD = "download"
    const val HISTORY = "history"

    private class Helper(val app: Context) : SQLiteOpenHelper(app, "wallpaper.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            for (table in listOf(DOWNLOAD, HISTORY)) {
                // id is the primary key, and that is what lets CONFLICT_REPLACE in save overwrite
                // a repeated key instead of adding a row.
                db.execSQL("CREATE TABLE $table (id TEXT PRIMARY KEY, name TEXT, url TEXT, time INTEGER)")
            }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * The cached helper is reused only while WallpaperApp.instance is the same object. When a new
     * application instance appears, a fresh helper bound to it replaces the old one.
     */
    private var helper: Helper? = null

    /** 一个进程（应用实例）只用一个 helper，表只建一次；它随进程一直开着 */
    @Synchronized
    private fun helper(): Helper = helper?.takeIf { it.app === WallpaperApp.instance }
        ?: Helper(WallpaperApp.instance).also { helper = it }

    /**
     * This runs on the caller's thread; use query to keep the work off the main thread.
     */
    fun <T> use(block: (SQLiteDatabase) -> T): T = block(helper().writableDatabase)

    /** 在 IO 线程查询，结果回到主线程 */
    fun <T> query(backResult: (T) -> Unit, block: (SQLiteDatabase) -> T) {
        CoroutineScope(Dispatchers.IO).launch {
            // The block runs on an IO thread, and only its result crosses to the main thread for
            // backResult.
            val result = use(block)
            withContext(Dispatchers.Main) { backResult(result) }
        }
    }

    /** 表中全部图片地址，最近的在前 */
    fun urls(table: String): List<String> = use { db ->
        db.rawQuery("SELECT url FROM $table ORDER BY time DESC, rowid DESC", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0).orEmpty() else null }.toList()
        }
    }

    /** 行以类型与 id 为键（如 "2:7"），同一键再次写入时替换旧行 */
    fun save(table: String, kind: String, id: String, name: String?, url: String?) = use { db ->
        val values = ContentValues().apply {
            // Saving kind "2" and id "7" produces the key "2:7", so the same id under another kind
            // gets its own row.
            put("id", "$kind:$id")
            put("name", name)
            put("url", url)
            // time drives the newest-first order in urls, and rowid breaks ties between writes in
            // the same millisecond.
            put("time", System.currentTimeMillis())
        }
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

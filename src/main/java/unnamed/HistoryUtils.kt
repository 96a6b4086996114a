package unnamed

// 浏览历史
object HistoryUtils {
    fun add(id: String, name: String?, url: String?) = LocalDb.save(LocalDb.HISTORY, id, name, url)
}

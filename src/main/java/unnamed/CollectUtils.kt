/*
 * Wraps the server calls for a user's favorites: fetching the count, loading a page of favorites
 * by category, checking whether one item is favorited, and adding a favorite. Each function starts
 * its own coroutine on the IO dispatcher and runs the API call inside runCatching. It then
 * switches to the main dispatcher before invoking the callback, so callers receive results on the
 * main thread. A non-"200" code and a thrown exception both end in the same fallback value, and
 * every branch calls the callback once.
 */
package unnamed

import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.base.data.net.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//用户收藏数据
object CollectUtils {

    //获取收藏数量
    fun getCollectCount(
        backResult: (CollectSize?) -> Unit
    ) {
        // A new scope is created on every call and no reference to it is kept, so the caller
        // cannot cancel the request.
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching turns exceptions from the call into a failure result instead of letting
            // them escape the coroutine; the request sends an empty parameter map.
            val baseResponseApp = runCatching { ApiProvider.getApiService().getCenterInfo(HashMap()) }
            baseResponseApp.onSuccess {
                when (it.code) {
                    "200" -> {
                        withContext(Dispatchers.Main) {
                            backResult(it.data)
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            backResult(null)
                        }

                    }
                }
            }.onFailure {
                // Failure gives the same null as a non-"200" code, so the callback cannot tell the
                // two apart.
                LogUtil.e("请求失败")
                withContext(Dispatchers.Main) {
                    backResult(null)
                }
            }
        }
    }


    //获取收藏表数据
    fun getCollectDb(
        type: Int,
        pageNo: String,
        backResult: (List<CollectBean>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val baseResponseApp = runCatching {
                val map = HashMap<String, String>()
                map["pageNo"] = pageNo
                // The page size is fixed at 20, and pageNo is sent unchanged.
                map["pageSize"] = "20"

                // Types 1 to 4 pick the video, wallpaper, group or avatar list endpoint. Any other
                // type skips the network and builds a local response with code "999" and an empty
                // list, which falls to the empty-list branch below.
                when (type) {
                    1 ->
                        ApiProvider.getApiService().getCollectVideoList(map)

                    2 ->
                        ApiProvider.getApiService().getCollectWallpaperList(map)

                    3 ->
                        ApiProvider.getApiService().getCollectGroupList(map)

                    4 ->
                        ApiProvider.getApiService().getCollectAvatarList(map)

                    else -> BaseResponse("999", "", CollectListBean(ArrayList()))
                }
            }

            baseResponseApp.onSuccess {
                when (it.code) {
                    "200" -> {
                        // Each returned record is tagged in place with the requested type before
                        // it is handed to the callback.
                        for (item in it.data.records) {
                            item.type = type
                        }
                        withContext(Dispatchers.Main) {
                            backResult(it.data.records)
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            backResult(ArrayList())
                        }

                    }
                }
            }.onFailure {
                LogUtil.e("请求是否已收藏失败")
                withContext(Dispatchers.Main) {
                    backResult(ArrayList())
                }
            }
        }
    }

    //查询是否已经收藏
    fun isCollectDb(collectType: String, collectId: String, backResult: (Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val baseResponseApp = runCatching {
                val map = HashMap<String, String>()
                map["collectType"] = collectType
                map["collectId"] = collectId
                ApiProvider.getApiService().isCollect(map)
            }

            baseResponseApp.onSuccess {
                when (it.code) {
                    "200" -> {
                        withContext(Dispatchers.Main) {
                            // A result of 1 means favorited and 2 means not favorited; 0 below
                            // means the check itself did not succeed.
                            backResult(if (it.data.isCollect) 1 else 2)
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            backResult(0)
                        }

                    }
                }
            }.onFailure {
                LogUtil.e("请求是否已收藏失败")
                withContext(Dispatchers.Main) {
                    backResult(0)
                }
            }
        }
    }


    //添加收藏
    fun saveCollectDb(collectType: String, collectId: String, backResult: (Int) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val baseResponseApp = runCatching {
                val map = HashMap<String, String>()
                map["collectType"] = collectType
                map["collectId"] = collectId
                // Logs both parameters at debug level before the request is sent.
                LogUtil.d("dev","collectType："+ collectType + "  collectId:" + collectId)
                ApiProvider.getApiService().addCollect(map)
            }

            baseResponseApp.onSuccess {
                when (it.code) {
                    "200" -> {
                        withContext(Dispatchers.Main) {
                            // Here 0 means the add succeeded and 2 means it failed, which differs
                            // from the meaning of 0 in isCollectDb.
                            backResult(0)
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            backResult(2)
                        }
                    }
                }
            }.onFailure {
                LogUtil.e("请求是否已收藏失败")
                withContext(Dispatchers.Main) {
                    backResult(2)
                }
            }
        }
    }

}

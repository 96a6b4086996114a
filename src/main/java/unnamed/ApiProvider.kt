/*
 * Builds one Retrofit WallpaperApi with Gson and caches it; the base URL comes from the
 * api.base.url system property.
 */
package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiProvider {
    /**
     * 后台地址：默认指向本机的后台替身（stubs/backend），可用 -Dapi.base.url 改写
     */
    var baseUrl: String = System.getProperty("api.base.url", "http://127.0.0.1:8808/")
        /**
         * Dropping the cached service makes the next getApiService call build against the new URL.
         */
        @Synchronized set(value) {
            field = value
            apiService = null
        }

    private var apiService: WallpaperApi? = null

    @Synchronized
    fun getApiService(): WallpaperApi = apiService ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WallpaperApi::class.java)
        .also { apiService = it }
}

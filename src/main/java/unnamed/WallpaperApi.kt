/*
 * Declares the server routes for Retrofit: every method is a suspend function that sends a
 * form-encoded POST whose fields come from the given HashMap, and every reply is parsed into
 * BaseResponse with a payload type chosen per route. Paths resolve against the base URL of the
 * Retrofit instance that creates this interface, except the last two routes, which name their own
 * host. The sections cover lock-screen wallpapers, videos, search, avatars, emoticons, picture
 * groups, upload signing, feedback, carousel, account actions and favourites.
 */
package unnamed

import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.base.data.bean.IsCollectBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.bean.AliyunOssBean
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.model.AvartsModel
import com.jallenia.wallpaper.model.BaseSearchModel
import com.jallenia.wallpaper.model.CarouseModel
import com.jallenia.wallpaper.model.GroupChildrenModel
import com.jallenia.wallpaper.model.GroupListModel
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.model.MemeModel
import com.jallenia.wallpaper.model.TranslateBean
import com.jallenia.wallpaper.model.VideoNewestListModel
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.model.WallpaperNewestListModel
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime from these annotations. A call suspends until
 * the reply arrives. A non-2xx status throws HttpException, and a transport or conversion failure
 * also throws instead of returning a BaseResponse. Each map entry becomes one URL-encoded form
 * field, and a null key or value makes Retrofit throw IllegalArgumentException before anything is
 * sent.
 */
interface WallpaperApi {


    /*****************************墙纸***********************************/
    /**
     * 查询最新上传的锁屏
     */
    @FormUrlEncoded
    @POST("wallpaper/getNewList")
    suspend fun getWallpaperNewList(@FieldMap map: HashMap<String, String>):
            BaseResponse<WallpaperNewestListModel>


    /**
     * 查询锁屏
     */
    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperList(@FieldMap map: HashMap<String, String>):
            BaseResponse<WallpaperListModel>


    /**
     * 查询锁屏分类
     */
    @FormUrlEncoded
    @POST("wallpaper/getClassList")
    suspend fun getWallpaperClassList(@FieldMap map: HashMap<String, String>):
            BaseResponse<WallpaperListModel>



    /*****************************动态视频***********************************/
    /**
     * 查询视频分类
     */
    @FormUrlEncoded
    @POST("video/getClassList")
    suspend fun getVideoClassList(@FieldMap map: HashMap<String, String>):
            BaseResponse<VideoTypeBean>


    /**
     * 查询上传的视频
     */
    @FormUrlEncoded
    @POST("video/getList")
    suspend fun getVideoList(@FieldMap map: HashMap<String, String>):
            BaseResponse<VideoBean>



    /**
     * 查询最新上传的动态视频
     */
    @FormUrlEncoded
    @POST("video/getNewList")
    suspend fun getVideoNewList(@FieldMap map: HashMap<String, String>):
            BaseResponse<VideoNewestListModel>


    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("search/search")
    suspend fun search(@FieldMap map: HashMap<String, String>):
            BaseResponse<BaseSearchModel>

    /**************************头像*******************************/
    @FormUrlEncoded
    @POST("avatar/getClassList")
    suspend fun getAvatarClassList(@FieldMap map: HashMap<String, String>):
            BaseResponse<MemeClassModel>

    /**
     * Avatar items come back as AvartsModel. The avatar class list above returns MemeClassModel,
     * the same type the emoticon and group class lists use, so changing that model affects all
     * three sections.
     */
    @FormUrlEncoded
    @POST("avatar/getList")
    suspend fun getAvatarList(@FieldMap map: HashMap<String, String>):
            BaseResponse<AvartsModel>

    /**************************表情*******************************/
    @FormUrlEncoded
    @POST("emots/getClassList")
    suspend fun getEmotClassList(@FieldMap map: HashMap<String, String>):
            BaseResponse<MemeClassModel>

    /**
     * Relative paths here have no leading slash, so Retrofit appends them to the base URL's path
     * instead of replacing it. That base URL must end in a slash, or Retrofit rejects it when the
     * instance is built.
     */
    @FormUrlEncoded
    @POST("emots/getList")
    suspend fun getEmotList(@FieldMap map: HashMap<String, String>):
            BaseResponse<MemeModel>

    /**************************组图*******************************/
    @FormUrlEncoded
    @POST("groups/getGroupClassList")
    suspend fun getGroupClassList(@FieldMap map: HashMap<String, String>):
            BaseResponse<MemeClassModel>

    /**
     * The group routes are named groups/getGroupClassList, getGroupList and getGroupPicList. They
     * do not follow the getClassList/getList pattern of the other sections, so they cannot be
     * built from a shared prefix rule.
     */
    @FormUrlEncoded
    @POST("groups/getGroupList")
    suspend fun getGroupList(@FieldMap map: HashMap<String, String>):
            BaseResponse<GroupListModel>

    /**
     * No path here has a placeholder, so any category, page or item selection for any route must
     * travel as fields in the map. An empty map still sends an empty form body.
     */
    @FormUrlEncoded
    @POST("groups/getGroupPicList")
    suspend fun getGroupPicList(@FieldMap map: HashMap<String, String>):
            BaseResponse<GroupChildrenModel>


    /**************************查询阿里上传签名*******************************/
    @FormUrlEncoded
    @POST("common/getPutObjectSts")
    suspend fun getPutObjectSts(@FieldMap map: HashMap<String, String>):
            BaseResponse<AliyunOssBean>


    /**************************反馈上传*******************************/
    @FormUrlEncoded
    @POST("feedback/submit")
    suspend fun submitFeedback(@FieldMap map: HashMap<String, String>):
            BaseResponse<Any?>


    /**************************轮播*******************************/
    @FormUrlEncoded
    @POST("center/getCarousel")
    suspend fun getCarousel(@FieldMap map: HashMap<String, String>):
            BaseResponse<CarouseModel>


    /**************************个人中心*******************************/
    @FormUrlEncoded
    @POST("center/centerInfo")
    suspend fun getCenterInfo(@FieldMap map: HashMap<String, String>):
            BaseResponse<CollectSize>

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("login/doBindWechat")
    suspend fun doBindWechat(@FieldMap map: HashMap<String, String>):
            BaseResponse<UserBean?>

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("login/doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap map: HashMap<String, String>):
            BaseResponse<UserBean?>

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("center/updateInfo")
    suspend fun updateInfo(@FieldMap map: HashMap<String, String>):
            BaseResponse<Any?>

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("center/logout")
    suspend fun logout(@FieldMap map: HashMap<String, String>):
            BaseResponse<UserBean?>

    /*******************************收藏**************************************/
    /**
     * 收藏图片
     */
    @FormUrlEncoded
    @POST("collect/collect")
    suspend fun addCollect(@FieldMap map: HashMap<String, String>):
            BaseResponse<Any>


    /**
     * 是否已收藏
     */
    @FormUrlEncoded
    @POST("collect/isCollect")
    suspend fun isCollect(@FieldMap map: HashMap<String, String>):
            BaseResponse<IsCollectBean>

    /**
     * 收藏列表 - 锁屏
     */
    @FormUrlEncoded
    @POST("collect/getWallpaperList")
    suspend fun getCollectWallpaperList(@FieldMap map: HashMap<String, String>):
            BaseResponse<CollectListBean>

    /**
     * 收藏列表 - 动态视频
     */
    @FormUrlEncoded
    @POST("collect/getVideoList")
    suspend fun getCollectVideoList(@FieldMap map: HashMap<String, String>):
            BaseResponse<CollectListBean>

    /**
     * 收藏列表 - 头像
     */
    @FormUrlEncoded
    @POST("collect/getAvatarList")
    suspend fun getCollectAvatarList(@FieldMap map: HashMap<String, String>):
            BaseResponse<CollectListBean>


    /**
     * 收藏列表 - 组图
     */
    @FormUrlEncoded
    @POST("collect/getGroupList")
    suspend fun getCollectGroupList(@FieldMap map: HashMap<String, String>):
            BaseResponse<CollectListBean>

    @FormUrlEncoded
    @POST("https://report-api.example/tools/charConvert")
    suspend fun charConvert(@FieldMap map: HashMap<String, String>):
            BaseResponse<TranslateBean>

    /**
     * This route is also absolute. Its payload type is nullable, as on the login and account
     * routes, so callers must handle a BaseResponse whose ReportIpResult is null.
     */
    @FormUrlEncoded
    @POST("https://report-api.example/reportIp/report")
    suspend fun reportIp(@FieldMap map: HashMap<String, String>):
            BaseResponse<ReportIpResult?>


}

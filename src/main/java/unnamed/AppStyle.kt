/*
 * Home top-bar switches, each mapped to one AppFlavor flag and evaluated on every call, so each is
 * enabled by exactly one flavor.
 */
package unnamed

/**
 * 首页顶栏的渠道样式，比较 AppConfig.flavor
 */
object AppStyle {
    fun usesDarkStatusBarText() = AppFlavor.ONE_APP
    fun hasTopSearchButtons() = AppFlavor.SELECTED_STYLE
    fun showsExtraSearch() = AppFlavor.SELECTED_PLAIN_STYLE
    fun adjustsSearchWidth() = AppFlavor.ORANGE_STYLE
    fun searchOnWallpaperPagesOnly() = AppFlavor.MONO_STYLE
    fun swapsTopImage() = AppFlavor.GRADIENT_STYLE
}

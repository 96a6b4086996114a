/*
 * Flavor switches compare the single flavor string.
 */
package unnamed

/**
 * 渠道（flavor）开关：唯一的渠道名保存在 flavor，各开关都与它比较
 */
object AppConfig {
    /** 渠道名，可用 -Dapp.flavor 改写；发布的渠道为 default */
    var flavor: String = System.getProperty("app.flavor", "default")

    /**
     * Three grid columns for selected and selected_plain; GridPageFragment uses two otherwise.
     */
    fun isThreeColumn() = flavor == "selected" || flavor == "selected_plain"

    fun isHeadViewEnabled() = flavor == "orange"
}

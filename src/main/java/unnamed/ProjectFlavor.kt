/*
 * Answers each tab-style question by returning the matching AppFlavor member, so callers ask by
 * style name. Only the black style compares AppConfig.flavor directly.
 */
package unnamed

/**
 * 分类页 tab 样式，与 AppFlavor 同一样式同名
 */
object ProjectFlavor {
    fun isBoldTabStyle() = AppFlavor.DEFAULT
    fun isOrangeTabStyle() = AppFlavor.ORANGE_STYLE
    fun isRedTabStyle() = AppFlavor.RED_STYLE
    fun isSelectorTabStyle() = AppFlavor.SELECTED_STYLE
    fun isSecondSelectorTabStyle() = AppFlavor.SELECTED_PLAIN_STYLE
    fun isGradientTabStyle() = AppFlavor.GRADIENT_STYLE
    fun isDividerTabStyle() = AppFlavor.MONO_STYLE
    fun isLightSelectorTabStyle() = AppFlavor.ONE_APP
    fun isBlackTabStyle() = AppConfig.flavor == "black"
}

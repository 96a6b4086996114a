/*
 * Named checks of AppConfig.flavor. They are getters, so each read compares the current value and
 * a change to flavor takes effect at once. Only one flag can be true, since each compares a
 * different string.
 */
package unnamed

/**
 * 渠道样式开关，与 ProjectFlavor 中同一样式同名：都比较 AppConfig.flavor
 */
object AppFlavor {
    val DEFAULT get() = AppConfig.flavor == "default"
    val ORANGE_STYLE get() = AppConfig.flavor == "orange"
    val RED_STYLE get() = AppConfig.flavor == "red"
    val SELECTED_STYLE get() = AppConfig.flavor == "selected"
    val SELECTED_PLAIN_STYLE get() = AppConfig.flavor == "selected_plain"
    val GRADIENT_STYLE get() = AppConfig.flavor == "gradient"
    val MONO_STYLE get() = AppConfig.flavor == "mono"
    val ONE_APP get() = AppConfig.flavor == "one"

    /** 用户页只在头像上响应登录点击的两个渠道 */
    fun isPrimary() = SELECTED_STYLE

    fun isSecondary() = SELECTED_PLAIN_STYLE
}

package com.torveria.duapp.modules.rn.views.openview

/**
 * Error of openView
 */
enum class OpenError(val code : Int, val msg : String){
    /**
     * code and msg go to JS in topError; NONE maps to topSuccess and is never sent as an error.
     */
    NONE(0, "success"),

    UN_SUPPORT(11, "un support"),
    NO_OPEN_TYPE(12, "not set openType"),//openType 为空
    INVALID_OPENURL(13, "invalid openURL"),//链接不对
    NOT_IN_WHITELIST(22, "not associated whitelist scheme"),//跳转的链接不在允许名单中
    NOT_INSTALL(23, "not install"),//app没安装
    NO_PERMISSION(24, "no permission"),//没有许可
    OPEN_ERROR(25, "open error")//跳转错误
}

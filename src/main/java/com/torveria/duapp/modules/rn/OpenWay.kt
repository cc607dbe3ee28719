package com.torveria.duapp.modules.rn

/**
 * 小程序打开方式补充
 */
enum class OpenWay(val value: Int) {
    /**
     * 来自于链接
     */
    Url(1),
    /**
     * 来自于通知
     */
    Notification(2),
    /**
     * 来自于二维码
     */
    QR(3),
    /**
     * 来自于其他应用
     */
    OtherApp(4),
    /**
     *
     * 来自于其他小程序
     */
    OtherMini(5)
}

/*
 * Holds the smartClick settings and their defaults; default() returns an instance built only from
 * those defaults.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick.model

data class SmartClickConfigModel(
    //是否开启smartClick，默认关闭
    val enable: Boolean = false,
    //down延迟时间，默认300
    val downDelayTime: Long = 300L,
    //rv首刷最多上报几个item
    val maxScrollCount: Int = 3,
    //路线线性插值方格count
    val areaCount: Int = 4,
) {
    companion object {
        fun default() = SmartClickConfigModel()
    }
}

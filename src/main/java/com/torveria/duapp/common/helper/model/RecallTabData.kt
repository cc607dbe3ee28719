/*
 * Describes a recall tab as an immutable data class whose fields all have defaults.
 */
package com.torveria.duapp.common.helper.model

data class RecallTabData(
    val id: String = "-2222",
    val title: String? = null,//标题
    val routerUrl: String? = null,//路由地址
    val tabType: Int = 2,//tab的类型
    val directShow: Boolean = false, //是否直接进入召回页面
)

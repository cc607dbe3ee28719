/*
 * Bundles a report's type, page route path, appid and extra parameters; every field may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

data class HawkStandardizeData(
    // 上报类型
    val type: String? = null,
    // 页面路由地址
    val path: String? = null,
    // appid
    val appid: String? = null,
    // 需要上报的参数
    val extData: Map<String, Any>? = null,
)

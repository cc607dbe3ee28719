package com.torveria.duapp.libs.du_hawk

/**
 * HawkModuleView 的数据 Model
 *
 * @param data String(hawk data) 真正分发给 js-part 的模型
 * @param originModel <T> 原始模型
 */
data class HawkDataModel<T>(
    val data: String, val originModel: T
)

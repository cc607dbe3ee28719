/*
 * Defines the one scene where a later order is refreshed or created after installment credit
 * opening.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

enum class InstallmentOpenSceneType(
    /**
     * 场景类型
     */
    val type: String,
    /**
     * 类型描述
     */
    val desc: String,
) {
    /**
     * 后置创单中分期开通授信成功或者失败后刷新或者创单
     */
    CREATE_ORDER_LATER("create_order_later", "后置创单中分期开通授信成功或者失败后刷新或者创单")
}

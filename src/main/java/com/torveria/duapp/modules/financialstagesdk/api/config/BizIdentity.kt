/*
 * Enumerates business identities, each pairing a short business name with a display description.
 */
package com.torveria.duapp.modules.financialstagesdk.api.config

enum class BizIdentity(
    val bizName: String,
    val desc: String
) {
    DE_WU("dewu", "示例"),
    FEN_95("95", "95分"),
    SELLER("seller", "商家")
}

/*
 * Enum pairing each refresh reason with a string code.
 */
package com.torveria.duapp.modules.du_mall_common.event

enum class PmRefreshType(val type: String) {
    USER_SKIN_CHANGE("1"),//用户皮肤切换
}

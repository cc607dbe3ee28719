/*
 * Maps each automatic voucher-claim scene to its numeric scene code and a description.
 */
package com.torveria.duapp.modules.du_mall_common.model

enum class VoucherScene(val scene: Int, val desc: String) {
    SCENE_BUY_CHANNEL(10003, "购买渠道自动领券"),
    SCENE_MERGE_BUY(10012, "合并下单自动领券"),
    SCENE_EXCHANGE(10054, "极速换货自动领券")
}

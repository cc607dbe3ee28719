package com.torveria.duapp.modules.du_mall_common.model

/** The coupons to receive automatically in a scene (VoucherScene.scene), sent as AutoReceiveCouponParams.voucherParam. */
data class OnDrawVoucherModel(
    val scene: Int = 0,
    val voucherList: List<OnDrawVoucherItemModel>? = null
)

/*
 * Holds one post-pay channel option for a purchase, with an icon, prefix and suffix remarks, a
 * title, a description and a position.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * Only isChecked and notSupportDesc are var, so selection state and the unsupported text can
 * change after construction; isSupport defaults to true.
 */
data class BuyChannelPostPayInfo(
    val type: Int = 0,
    val typeIconUrl: String? = null, // ICON图片
    val typeRemark: String? = null, //  前缀描述
    val typeRemarkSuffix: String? = null, //  后缀描述
    val typeCode: String? = null,
    val name: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val position: Int = 0,

    var isChecked: Boolean = false,
    var notSupportDesc: String? = null,
    val isSupport: Boolean = true
)

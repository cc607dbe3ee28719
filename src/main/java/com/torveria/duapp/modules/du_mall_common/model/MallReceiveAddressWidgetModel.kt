package com.torveria.duapp.modules.du_mall_common.model

/**
 * 商城选择地址数据模型
 */
data class MallReceiveAddressWidgetModel(
    val iconRes: Int,
    var name: String?,
    var mobile: String?,
    var addressDetail: String?,
    var addressTitle: String? = null,
    var addressTips: String? = null,
    var copyAuth: Int = 0,
    var tagInfo: String? = null, //地址标签
    var showUserDetail: Boolean? = false, //展示用收货人信息
)

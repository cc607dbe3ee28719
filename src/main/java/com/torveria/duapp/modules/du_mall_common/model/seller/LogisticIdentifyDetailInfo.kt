package com.torveria.duapp.modules.du_mall_common.model.seller

/**
 * @Description : 物流识别详情
 */
data class LogisticIdentifyDetailInfo(
    val isIdentificationPassed: Boolean,  //  是否识别通过
    val title: String?,
    val content: String?,
    val picUrlList: List<String>?,
    val clickFlag: Boolean //点击事件
)

package com.torveria.duapp.modules.pay.ccv2.model

/**
 * 收银台v2.0数据源
 */
data class CcRecycleViewModel(
        val list: MutableList<CcBaseModel>,
        val topFoldList: MutableList<CcBaseModel>,// 上方折叠样式组合支付列表的数据源
        val topNormalList: MutableList<CcBaseModel>// 上方普通样式组合支付列表的数据源
)

package com.torveria.duapp.modules.du_mall_common.ad.model

/**
 * 广告角标
 */
data class DuAdLabelModel(val labelText: String){
}

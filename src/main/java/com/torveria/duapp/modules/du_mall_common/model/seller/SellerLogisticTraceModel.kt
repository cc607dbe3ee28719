/*
 * Holds one seller logistics trace: current stage texts, product image, top button, order and SKU
 * identifiers, logistics number, trace segments and button list, all of them nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel

data class SellerLogisticTraceModel(
    val copywritingDetail: CopywritingModelDetail?,  //文案
    val currentStageTitle: String?,   /// 当前阶段标题
    val currentStageDesc: String?, // 当前阶段描述
    val currentEffectTimeDesc: String?,  /// 当前阶段生效时间
    val productImg: String?,  // 产品图
    val buttonVO: TraceButtonModel?, //顶部按钮
    var skuId: Long?,  ///< 物流单skuId
    var spuId: Long?,
    var orderId: String?,
    val bizNo: String?, ///< 物流单号
    val segments: List<TraceSegmentsModel>?, // 物流轨迹
    val buttonList: List<OrderButtonModel>?  //按钮列表
){
    /**
     * Declared in the body, so copy, equals, hashCode and toString ignore it; it starts as false.
     */
    var isDepositLogistics:Boolean? = false
}

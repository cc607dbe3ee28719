/*
 * Groups nullable identification display fields, including the nested detail model, so they can be
 * passed through a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize and the data-class members use only constructor properties, so subOrderStatus reads 0
 * after unparcelling and is ignored by equals and copy.
 */
@Parcelize
data class OrderIdentifyPassInfoModel(
  //鉴定大盾标题
  val identifyGuarderShowTitle: String? = null,
  //鉴定大盾列表
  val identifyGuarderItems: List<QualityPassGuarderItem>? = null,
  //鉴定详情按钮
  val identifyDetail: OrderIdentifyDetailModel? = null,
  //鉴定头图信息
  val identifyDetailItems: List<IdentifyDetailItems>? = null,
  val identifyGuarderCenterUrl: String? = null,
  val identifyGuarderDescUrl: String? = null,
  val identifyGuarderIconUrl: String? = null,
  val leftRightStructureFlag: Boolean = false,
  //鉴定等级
  val jadeGoodSpecs: List<String>? = null
) : Parcelable {
  /**
   * 订单状态
   */
  var subOrderStatus: Int = 0
}

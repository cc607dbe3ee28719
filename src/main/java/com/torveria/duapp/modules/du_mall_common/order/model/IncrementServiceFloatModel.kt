package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * 增值服务购买入口
 */
@IsNotNetModel
@Parcelize
data class IncrementServiceFloatModel(
    val title: String?,                     //标题
    val buttonContent: String?,             //按钮文案
    val isPay: Boolean = false,             //是否为支付
    val selectSkuId: Long?=null,            //选中 sku
    val sensor:IncrementSensorModel?,       //埋点数据
    val serviceList: List<IncrementServiceModel>?,  //可购买增值服务列表
    val purchasedServiceList: List<IncrementServiceModel>? = null,  //已购的增值服务列表
    val uniqueNo: String? = null, //唯一标识
    val createOrderModel: IncrementCreateOrderModel? = null //增值服务下单信息
) : Parcelable

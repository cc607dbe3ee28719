package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description : function:约物站点请求信息
 */
@Parcelize
data class AppointStationReqModel(
    val subOrderNo:String?, //子订单号
    val requestStamp:String?, //时间戳
    val senderAddress:AppointAddressModel?, //发送方地址

) : Parcelable

/*
 * Carries optional extra data for a pay method, such as sign-agreement flags and text, SDK call
 * type and URI, and card re-sign details, as a Parcelable value object.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads every constructor property through a Parcel, and since all properties
 * have defaults, an empty constructor call is valid.
 */
@Parcelize
data class PayMethodExtInfoModel (
    val path: String?=null,
    val userName: String?=null,
    val ticket: String?=null,
    val urlSplicingParams: String?=null,
    val agreementType : String?=null,//协议类型
    val isSign : Boolean = false,//是否可以签约
    val subTitle: String?=null,//二级标题
    val callSdkType : String?=null,
    val callSdkUri : String?=null,
    val isAliPayContent: String?=null,//协议内容
    val isAliPayButtonContent :String?=null,//协议内容
    val isAliPayAgreementDefaultChoose: Boolean? = null, //协议默认选项
    val bankResignInfo: MutableMap<String, String>?=null, //重新绑卡信息map
    val reSignCardBusinessCode :String?=null,//重新绑卡 businessCode
    val reSignCardSignType :String?=null,//重新绑卡 signType
): Parcelable

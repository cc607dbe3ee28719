/*
 * Parcelable data model carrying an application's consent state, agreement texts and links, and
 * display text, with mutable flags for authorization, protocol updates and selection; isMfs checks
 * the serviceType code, and getProtocols flattens contentsV2 into title-link pairs.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcel
import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * 申请httpmodel
 */
@Parcelize
@NoArgSupport
data class ApplyInsureModel (
    val alterInfo: AlterInfo? = null,        //二次授权信息
    val contentsV2: List<Content>? = null,          //协议
    var isAccredit: Boolean,//是否二次授权
    val isAgreeGuaranteeOption: Boolean,//同意购买保险
    val isShow: Boolean,
    var isUpdateProtocol: Boolean,
    val protocolContent: String? = null,    //多个协议
    val protocolOne: String? = null,    //多个协议
    val protocolOneUrl: String? = null, //多个协议链接
    val tail: String? = null,           //全包的文案
    val tailLinkUrl: String? = null,          //全包的链接
    val title: String? = null,               //商品名称
    val serviceType: String? = null, //"1":乐业保,"2":龙支付
    val closeHint: String? = null, //关闭按钮文案
    val iconUrl: String? = null, //品牌图片
    val authorizationUrl: String? = null,
    var selected:Boolean? = null , //是否勾选

    val interestTips:List<String>? = null    //服务模块
): Parcelable{
    //是否龙支付
    fun isMfs() = serviceType == "2"
    //二次授权文案
    fun getProtocols(): List<Pair<String, String>> {
        // A null contentsV2 yields an empty list, so callers never get null.
        return contentsV2?.let {
            // Each entry maps one-to-one, with null titles or URLs becoming empty strings, so two
            // contents with one missing URL give two pairs, the second like (title, "").
            it.map { data->
                (data.choiceTitle ?: "") to (data.choiceUrl ?: "")
            }
        } ?: emptyList()
    }
}

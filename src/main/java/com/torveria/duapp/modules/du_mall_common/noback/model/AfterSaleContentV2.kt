/*
 * Holds one after-sale service option as a parcelable value, combining display text, links and
 * consent flags with a few var fields that callers can change as the user accepts terms. The
 * helpers read serviceType and callType to classify the option and map it to a numeric code
 * string.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AfterSaleContentV2(
        val serviceType: String? = null,  // 售后服务类型:defect-to-mfs-售后服务;
        val callType: Int? = null,  //拨打: 0-否 1-是
        val closeHint: String? = null,  //点击关闭 toast文案
        val contents: List<Content>?=null, // 底部tab列表
        val innerTitle: String? = null, // 内标题文案
        val choiceText: String? = null, // 选项前置文案
        var isAccredit: Boolean? = null, // 是否点击同意授权
        var isUpdateProtocol: Boolean? = null, // 是否点击同意协议
        val isAgreeGuaranteeOption: Boolean? = null, // 是否点击增值服务选项
        val protocolContent: String? = null, //协议内容
        val iconUrl: String? = null, // 图片链接
        val tail: String? = null, //尾巴文本
        val tailLinkUrl: String? = null, //尾巴跳转连接
        val interestTips: List<String>? = null, //权益文案
        var selected: Boolean? = null,
        var isBlackListDisabled: Boolean,
        val blackListDisabledText: String? = null,
        val authorizationUrl: String? = null,
        val normalToWhInvAutoBidServiceInfo: NormalToWhInvAutoBidServiceDTO? = null,
) : Parcelable {
    /**
     * Rebuilt on each read from contents, one title-to-URL pair per entry in order; a null title
     * or URL becomes an empty string, and a null contents list gives an empty list.
     */
    val protocols: ArrayList<Pair<String, String>>
        get() {
            val protocol = ArrayList<Pair<String, String>>()
            this.contents?.forEach {
                protocol.add(Pair(it.choiceTitle ?: "", it.choiceUrl ?: ""))
            }
            return protocol
        }

    /**
     * 是否是商家售后类型
     */
    fun isMerchantType(): Boolean {
        return callType == 1
    }

    fun type(): String { // 售后服务类型(defect-to-mfs:售后服务;defect-to-95:客服;cancel-to-js:取消订单)
        // An unlisted or null serviceType yields an empty string; for example "cancel-to-js" gives
        // "26".
        return when (serviceType) {
            "defect-to-mfs" -> "101"
            "defect-to-95" -> "27"
            "cancel-to-js" -> "26"
            "custom-to-js" -> "28"
            else -> ""
        }
    }

    fun isMFSType(): Boolean {
        return serviceType == "defect-to-mfs"
    }

    companion object

}

/*
 * Bundles the texts, icon and link URLs, the user's current and past phone numbers, and carrier
 * and region details for a recharge entry into one parcelable value. Every field is nullable and
 * defaults to null, so a partly filled value can still be built.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeInstruction(
    /**
     * iconurl标签
     */
    val rechargeIconUrl: String? = null,

    /**
     * 大号标签
     */
    val subTitle: String? = null,

    /**
     * 主标题
     */
    val mainRechargeUrl: String? = null,

    /**
     * 副标题
     */
    val subRechargeText: String? = null,

    /**
     * entryText文案
     */
    val rechargeEntryText: String? = null,

    /**
     * uri
     */
    val rechargeUrl: String? = null,

    /**
     * 返回用户手机号
     */
    val mobile: String? = null,

    /**
     * 历史号码
     */
    val historyMobiles: ArrayList<HistoryMobile>? = null,

    /**
     * 是否展示红点
     */
    val redMsg: Boolean? = null,

    /**
     * 说明标题
     */
    val descTitle: String? = null,

    /**
     * 说明跳转链接
     */
    val descLinkUrl: String? = null,
    /**
     * 手机号（运营商）
     */
    val mobileISP: String? = null,
    /**
     * 运营商编码
     */
    val mobileISPCode: Long? = null,
    /**
     * 省
     */
    val province: String? = null,
    /***
     * 市
     */
    val city: String? = null
) : Parcelable

/*
 * Holds the parcelable data for a seller-order alert dialog. It also keeps a per-user "don't show
 * again" flag in MMKV, keyed by the alert id joined with the current user id.
 */
package com.torveria.duapp.modules.seller_order.common

import android.os.Parcelable

import app.router.ServiceLocator

import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.seller_order.module.order_list.model.ProtocolUrlModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeautyMakeUpAlertModel(
    val alertId: String?,
    /**是否弹窗 true=弹*/
    val alert: Boolean?,

    val title: String?,
    val contents: List<Content>?,
    /**合同协议跳转对象*/
    val protocolUrlModel: ProtocolUrlModel?,
    /**按钮1*/
    val agreeButtonText: String?,
    /**按钮2*/
    val checkText: String?,
): Parcelable{
    //不再展示，按弹窗id和用户id存储
    var alertNoMore: Boolean
        get() = MmkvUtils.get(false, alertId + ServiceLocator.getAccountService().userId, null) as Boolean
        set(value) {
            // Each set writes straight through to storage, so any instance with the same alertId
            // and user reads the saved value.
            MmkvUtils.put(value, alertId + ServiceLocator.getAccountService().userId, null)
        }
}

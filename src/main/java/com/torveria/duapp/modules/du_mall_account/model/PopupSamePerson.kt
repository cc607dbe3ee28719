package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 同人提醒 弹窗
 */
@Parcelize
data class PopupSamePerson(
    val isStrong: Int = 0,
    val popTitle: String? = null,
    val popContent: String? = null,
    val popContentHighlight: String? = null, // 高亮文案
    val popCancelBtn: String? = null, // 取消按钮文案
    val popConfirmBtn: String? = null, // 确定按钮文案
    val protocolInfo: List<ProtocolInfo>? = null,
    val popRiskTips: String? = null,

    var authCode: String? = null,
    var accountLogId: Long = 0L,
) : Parcelable

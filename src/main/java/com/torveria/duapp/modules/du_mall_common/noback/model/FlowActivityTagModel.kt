package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 手续费率标签
 */
@Parcelize
data class FlowActivityTagModel(
        /**
         * 手续费率标签文案
         */
        val poundageRateTag: String?,
        /**
         * 手续费率说明弹窗文案
         */
        val poundageRatePopupMessage: PopupMessageInfo?) : Parcelable

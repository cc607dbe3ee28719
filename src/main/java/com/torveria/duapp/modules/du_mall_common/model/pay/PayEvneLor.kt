package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayEvneLor(
        // 左侧文案图标
        val leftUserUrgeIcon: String? = null,

        // 右侧文案图标
        val rightUserUrgeIcon: String? = null,

        // 标题
        val title: String? = null,

        // 内容
        val mainContent: String? = null,

        // 款式文案
        val joinContent: String? = null,

        // 确认按钮文案
        val confirmBtn: String? = null,

        // 取消按钮文案
        val cancelBtn: String? = null,

        // 高光词
        val highLightContent: String? = null,

        // 款式图
        val joinIcons: MutableList<String>? = null,

        // 弹窗类型
        val evneLorType: String? = null
) : Parcelable {

    /**
     * 获取弹窗曝光Type
     */
    fun exposureType(): String {
        // Maps the type to its exposure label. A null or unrecognised evneLorType gives an empty
        // string, never null.
        return when (evneLorType) {
            KeepDialogEnum.Marketing.type -> "营销优先"
            KeepDialogEnum.OfficialLowPrice.type -> "有官方售价低第二"
            KeepDialogEnum.ProductLabel.type -> "有标签第三"
            KeepDialogEnum.Default.type -> "兜底现状"
            else -> ""
        }
    }

    /**
     * Zero means no special objects such as file descriptors, since every field here is a string
     * or a string list.
     */
    override fun describeContents(): Int {
        return 0
    }
}

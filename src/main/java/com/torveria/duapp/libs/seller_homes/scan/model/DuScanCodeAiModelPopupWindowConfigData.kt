package com.torveria.duapp.libs.seller_homes.scan.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * 扫码 AI 弹窗配置数据类
 *
 * 用于存储扫码 AI 弹窗的配置信息，包括匹配认证窗口和不匹配认证窗口的配置
 *
 * @property matchCertificationWindowConfig 匹配认证窗口配置数据
 * @property notMatchCertificationWindowConfig 不匹配认证窗口配置数据
 *
 * @see Parcelable
 */
@Parcelize
data class DuScanCodeAiModelPopupWindowConfigData(
    val matchCertificationWindowConfig: DuScanCodeAiModelPopupWindowItemConfigData? = null,
    val notMatchCertificationWindowConfig: DuScanCodeAiModelPopupWindowItemConfigData? = null,
) : Parcelable

package com.torveria.duapp.libs.seller_homes.scan.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * 扫码 AI 弹窗配置项数据类
 * 用于存储扫码智能模型弹出窗口配置数据的类
 *
 * @property title 弹窗标题，可被 null 接受，默认为 null
 * @property content 弹窗内容，可被 null 接受，默认为 null
 * @property positiveBtnTitle 弹窗正面按钮标题，可被 null 接受，默认为 null
 * @property negativeBtnTitle 弹窗负面按钮标题，可被 null 接受，默认为 null
 */
@Parcelize
data class DuScanCodeAiModelPopupWindowItemConfigData(
    val title: String? = null,
    val content: String? = null,
    val positiveBtnTitle: String? = null,
    val negativeBtnTitle: String? = null,
) : Parcelable

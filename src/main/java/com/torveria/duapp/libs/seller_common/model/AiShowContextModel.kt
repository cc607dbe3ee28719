package com.torveria.duapp.libs.seller_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 悬浮窗配置接口下发的展示上下文.
 */
@Parcelize
data class AiShowContextModel(
    /** 语境内容 */
    val context: String? = null,
    val code: String? = null,
    val query: String? = null,
    /** 业务类型 */
    val bizType: String? = null,
    /** 消息来源 */
    val messageSource: String? = null,
) : Parcelable

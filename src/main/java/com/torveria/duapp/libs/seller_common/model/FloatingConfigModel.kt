package com.torveria.duapp.libs.seller_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 悬浮窗配置: showStatus 1 shows the floating capsule, with its text and the context it opens. */
@Parcelize
data class FloatingConfigModel(
    val showStatus: Int? = null,
    val activeText: String? = null,
    val appShowNewContext: AiShowContextModel? = null,
) : Parcelable

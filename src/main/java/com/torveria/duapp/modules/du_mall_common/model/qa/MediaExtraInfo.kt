package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Both flags are Ints, not Booleans, and have no defaults, so callers must pass both.
 */
@Parcelize
data class MediaExtraInfo(
    /** 是否 HDR 视频 */
    val isHdr: Int,

    /** 是否 AI 生成 */
    val isAigc: Int,
) : Parcelable

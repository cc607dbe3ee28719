package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述：kf消息更新返回
 */
@Parcelize
data class KfMsgUpdateModel @JvmOverloads constructor(
    val topic: String,
    val desc: String,
    val content: String,
    val ts: Long = 0L,
    val updateRedCount: Boolean = true,
    val userSend: Boolean = false,
    val clearMsg: Boolean = false
) : Parcelable

package com.torveria.duapp.libs.seller_homes.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 私信实体
 */
@Parcelize
data class ImportMessageModel (
    val nextInvokeInterval: Long = 60,
    val ringerReminderInfo: RingerReminderInfo? = null,
    val messageInfo: PrivacyLetterModel? = null
) : Parcelable

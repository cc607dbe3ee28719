/*
 * Parcelable bundle of three nullable texts: an activity name plus the warehousing activity text
 * and its reminder text.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WarehousingActivityTextInfoModel(val activityName: String?, val layerWarehousingActivityText: String?, val layerWarehousingActivityReminderText: String?) : Parcelable

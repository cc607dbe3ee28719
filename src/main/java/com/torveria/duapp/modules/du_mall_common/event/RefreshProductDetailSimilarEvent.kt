/*
 * Parcelable value holding a session id; Parcelize generates its parceling code.
 */
package com.torveria.duapp.modules.du_mall_common.event

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefreshProductDetailSimilarEvent(val sessionId: String) :Parcelable

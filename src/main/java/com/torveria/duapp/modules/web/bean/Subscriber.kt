/*
 * Holds a nullable icon, title, subtitle and channel id as a Parcelable, with the parceling
 * generated by @Parcelize.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Subscriber(
    val icon: String?,
    val subTitle: String?,
    val channelId: String?,
    val title: String?
) : Parcelable

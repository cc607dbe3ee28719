/*
 * Action description made of nullable strings plus an optional string-to-string parameter map;
 * every field defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Action(
    val actionType: String? = null,
    val appApiUrl: String? = null,
    val apiParams: Map<String, String>? = null,
    val actionClickResultStyle: String? = null,
    val operationType: String? = null,
    val id: String? = null,
    val pageName: String? = null,
    val pageUrl: String? = null
) : Parcelable

/*
 * Parcelable wrapper that holds one line of text from an alert's contents.
 */
package com.torveria.duapp.modules.seller_order.common

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Content(val context: String?) : Parcelable

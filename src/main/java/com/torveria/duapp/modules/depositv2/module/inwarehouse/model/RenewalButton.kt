/*
 * Describes a button as an integer type plus URL, title, highlight and description strings; all
 * fields are nullable and default to null.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RenewalButton(
    val type: Int? = null,
    val url: String? = null,
    val title: String? = null,
    val highlight:String?=null,
    val desc: String? = null
) : Parcelable

/*
 * Parcelable tag with nullable text and type, plus an integer style that has no default and must
 * always be given.
 */
package com.torveria.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressTagModel(
    /**
     * 标签文案
     */
    val text: String?,
    /**
     * 标签类型
     */
    val type: String?,
    val style: Int
) : Parcelable

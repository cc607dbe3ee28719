/*
 * Parcelable holder of nullable title, subTitle, text and remark strings, all defaulting to null;
 * @Parcelize generates its Parcel code.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@Parcelize
@NoArgSupport
data class RightHolderModel(
        val subTitle: String? = null,
        val text: String? = null,
        val title: String? = null,
        val remark: String? = null
) : Parcelable

/*
 * Parcelable pair of an optional upload file name and content type, both null unless given.
 */
package com.torveria.duapp.libs.seller_rn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuSellerUploadConfigModel(
    //文件名称
    val uploadFileName: String? = null,
    //upload contentType重要
    val uploadContentType: String? = null
) : Parcelable

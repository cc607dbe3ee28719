/*
 * Parcelable holder for upload keys, signature, token and object-storage settings; every string
 * defaults to null and status to 0.
 */
package com.torveria.duapp.libs.seller_rn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuSellerUploadPreRequestModel(
    //key对
    val accessKeyId: String? = null,
    val signature: String? = null,
    //oss sdk init params
    val stsToken: String? = null,
    val policy: String? = null,
    val ossHost: String? = null,
    val startsWith: String? = null,
    val transcordWith: String? = null,
    val cdnHost: String? = null,
    val maxSize: String? = null,
    //上传配置项
    val objectAcl: String? = null,
    val status: Int = 0
) : Parcelable

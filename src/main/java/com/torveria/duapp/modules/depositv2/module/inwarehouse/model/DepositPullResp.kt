/*
 * Carries a parcelable pull result: a nullable success flag, a URL and an integer type.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositPullResp(
    val distributeResult:Boolean? = null,
    val url:String? = null,
    val type:Int? = null
):Parcelable

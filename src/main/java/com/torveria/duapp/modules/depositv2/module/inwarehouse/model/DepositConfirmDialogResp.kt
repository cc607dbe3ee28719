/*
 * Holds the content of a deposit confirmation dialog as a parcelable value with nullable fields.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so the constructor accepts any subset of arguments.
 */
@Parcelize
data class DepositConfirmDialogResp(
    val title:String? = null,
    val subTitle:String? = null,
    val imageUrl:String? = null,
    val pollingTime:Long? = null,
    val renewalService: RenewalService? = null,
    val buttonGroups:List<RenewalButton>? = null
):Parcelable

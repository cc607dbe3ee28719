/*
 * One lemon coin record, Parcelable so it can be parcelled inside LemonCoinRecordDetailModel's
 * list.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults are 0 for amount and null elsewhere.
 */
@Parcelize
class LemonCoinRecordModel(
    val amount: Long = 0,
    val amountDirection: String?=null,
    val title: String?=null,
    val subTitle: String?=null,
    val gmtCreated: String?=null,
    val remark: String?=null,
    val flowSubject: String?=null,
    val flowSubjectType: String?=null,
    val accountType: String?=null,
    val bizNo:String?=null
) : Parcelable

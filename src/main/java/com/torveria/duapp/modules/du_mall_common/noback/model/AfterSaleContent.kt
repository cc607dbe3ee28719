package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 售后内容 (one after-sale item of a service info). No field of it is read on the client yet.
 */
@Parcelize
class AfterSaleContent : Parcelable

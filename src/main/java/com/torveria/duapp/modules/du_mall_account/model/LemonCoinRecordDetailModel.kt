/*
 * Pairs a nullable list of lemon coin records with BaseListModel; @Parcelize parcels only that
 * constructor list.
 */
package com.torveria.duapp.modules.du_mall_account.model

import com.torveria.duapp.common.bean.BaseListModel
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
class LemonCoinRecordDetailModel(val list: MutableList<LemonCoinRecordModel>? = null) :
    BaseListModel(), Parcelable

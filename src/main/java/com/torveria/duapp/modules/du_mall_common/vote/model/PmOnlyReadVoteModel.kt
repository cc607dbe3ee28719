/*
 * Parcelable holder for a read-only list of read-only vote items.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmOnlyReadVoteModel(val list: List<PmOnlyReadVoteItemModel>): Parcelable {

}

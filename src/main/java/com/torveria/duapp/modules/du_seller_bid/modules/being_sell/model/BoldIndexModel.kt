package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A bold range of a task guide tip's content (TaskGuideTips.boldIndexes); no screen reads its members yet. */
@Parcelize
class BoldIndexModel : Parcelable

/*
 * Bundles a title, a tip, button text and a list of measurement items; the items are parcelable
 * too, so the whole result parcels together.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMeasureResultModel(val title:String? = null,
                                val tip:String? = null,
                                val buttonText:String? = null,
                                val measureInfos:List<AIMeasureResultItemModel>? = null):Parcelable

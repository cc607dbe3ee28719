/*
 * Bundles a typed list of AR product entries with a top-level category ID.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class PmSpuArModel(
    val type: Int = 0,
    val list: ArrayList<PmSpuArItemModel>,
    val level1CategoryId: Long = 0,
) : Parcelable

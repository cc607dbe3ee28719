/*
 * Parcelable cross-process event listing the changed owned SKUs of one product and its owned
 * count.
 */
package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.ipc.IPCEvent
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class OwnChangeEvent(
    val skus: List<OwnSkuChange>,
    val spuId: Long,
    val ownedCount: Int
): IPCEvent

/*
 * Parcelable IPC event carrying the id of the payer that changed, null by default.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.event

import com.torveria.duapp.common.ipc.IPCEvent
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnPayerInfoChangeEvent(val payerId: Long? = null) : IPCEvent

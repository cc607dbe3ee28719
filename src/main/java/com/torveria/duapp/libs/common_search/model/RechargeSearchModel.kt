/*
 * Parcelable search response whose fields all default to null, with a derived value read from its
 * first material info.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeSearchModel(
    val trackId: String? = null,
    val traceId: String? = null,
    val traceInfo: String? = null,
    val traceCode: Long? = null,
    val traceMsg: String? = null,
    val fakeData: Boolean? = null,
    val materialInfos: List<MaterialInfo>? = null
) : Parcelable {

    // Select tab of the first material info, if there is one.
    val rechargeOption: SelectTab?
        get() {
            // If materialInfos is null or empty, this yields null, so rechargeOption is null
            // rather than throwing.
            val materialInfo = materialInfos?.firstOrNull()
            return materialInfo?.selectTab
        }
}

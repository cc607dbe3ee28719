/*
 * Parcelable vote tip model whose check passes only for type 3 with at least one content
 * parameter.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmVoteTipExtModel(
    val type: Int? = null,
    val tip: String? = null,
    val propertyContentParams: HashMap<String, String>? = null
) : Parcelable {
    fun validateWiki(): Boolean {
        if (type != 3) return false
        // A null map makes the safe call yield null, and the comparison with true turns that into
        // false.
        return propertyContentParams?.isNotEmpty() == true
    }
}

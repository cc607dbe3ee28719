/*
 * Parcelable data class that carries an optional service type and a required flag recording
 * whether the guarantee option was agreed.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class InsureAgreeInfo(
    val serviceType: String? = null,

    val isAgreeGuaranteeOption: Boolean
) : Parcelable {
    override fun toString(): String {
        // String concatenation turns a null serviceType into the text null.
        return "InsureAgreeInfo(serviceType=" + serviceType + ", isAgreeGuaranteeOption=" + isAgreeGuaranteeOption + ")"
    }
}

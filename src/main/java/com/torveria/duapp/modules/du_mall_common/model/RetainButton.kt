/*
 * A Parcelable button described by integer type and action codes; only buttonName may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetainButton(
        val buttonType: Int,
        val buttonName: String?,
        val action: Int
) : Parcelable {

    companion object

}

/*
 * Holds one name and value pair as non-null strings, parcelable for passing between Android
 * components.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class ABTestModel(
        val name:String,
        val value:String
):Parcelable

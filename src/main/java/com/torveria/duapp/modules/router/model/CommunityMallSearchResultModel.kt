/*
 * Parcelable result wrapper whose openProduct defaults to null, so no-argument instances carry no
 * product.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityMallSearchResultModel(val openProduct: CommunityMallSearchOpenProductInfo? = null) :
    Parcelable

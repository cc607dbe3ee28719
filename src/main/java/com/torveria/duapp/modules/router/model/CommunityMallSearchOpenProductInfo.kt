/*
 * Parcelable value that pairs contentId and contentUserId with nullable relationSpuIds and a
 * nullable product item.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityMallSearchOpenProductInfo(
    val contentId: String,
    val contentUserId: String,
    val relationSpuIds: List<String>?,
    val product: CommunityMallSearchProductItem?
) : Parcelable

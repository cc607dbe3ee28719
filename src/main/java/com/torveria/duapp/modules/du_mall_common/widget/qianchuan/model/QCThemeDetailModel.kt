package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The theme a feed card points to: its id, its title on the card, the page it opens (url) and
 * that page's title.
 */
@Parcelize
data class QCThemeDetailModel(
    val id: Long? = null,
    val title: String? = null,
    val url: String? = null,
    val detailTitle: String? = null,
) : Parcelable

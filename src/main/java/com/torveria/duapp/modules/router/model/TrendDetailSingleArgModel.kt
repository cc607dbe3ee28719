/*
 * Parcelable detail-page arguments that hand params up to CommonTrendDetailArgModel and add image
 * position, image id, a detailModel string and an optional preload URL; the class and its
 * properties are open so subclasses can override them.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class TrendDetailSingleArgModel(override val params: CommonParams, open var imagePosition: Int = 0, open var imageId: Long = 0, open var detailModel: String = "",
                                open var preloadImageUrl: String? = null
) : CommonTrendDetailArgModel(params),
    Parcelable

/*
 * Bundles a mall item, shared params and an image position and id into a parcelable argument that
 * extends the trend detail list arguments.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class DressToTrendDetailArgModel(
    open var dressCommonApiMallModel: DressCommonApiMallModel,
    override val params: CommonParams,
    override var detailModelList: String = "",
    override var lastId: String = "",
    open var imagePosition: Int = 0,
    open var imageId: Long = 0,
    open var isMallSingle: Boolean = false
) : TrendDetailListArgModel(params, detailModelList, lastId), Parcelable

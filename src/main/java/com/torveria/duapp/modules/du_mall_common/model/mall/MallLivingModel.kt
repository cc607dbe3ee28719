/*
 * Holds the strings for one living entry (image URLs, texts, room, stream and author ids, tracking
 * ids) as a Parcelable data model for IMHHotListCommonModel. Constructor fields travel through a
 * Parcel, while the body's exposure and request fields stay on the local instance and fall back to
 * defaults after recreation.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.IMHHotListCommonModel
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor field has a default, so an empty instance can be built; acm and requestId are
 * var so they can be set after construction.
 */
@Parcelize
data class MallLivingModel(
    val logoUrl: String = "",
    val coverLogoUrl: String = "",
    val userIconUrl: String = "",
    val title: String = "",
    val subTitle: String = "",
    val countText: String = "",
    val statusText: String = "",
    val roomId: String = "",
    val liveStreamId: String = "",
    val liveAutherId: String = "",
    val animType: String = "",
    val routerUrl: String = "",
    var acm: String = "",
    var requestId: String = "",
    val cn: String = "",
    val cspuId: String? = null,
) : Parcelable, IMHHotListCommonModel {

    /**
     * Not written to the Parcel, so a recreated instance starts again at 0.
     */
    @IgnoredOnParcel
    @Transient
    override var exposureStartTime: Long = 0

    // Falls back to the model's own cspuId when no external value is set
    @IgnoredOnParcel
    @Transient
    override val extCSpuId: String? = null
        get() = field ?: cspuId ?: ""

    /**
     * The backing field is a val set to null, so this getter always returns "38".
     */
    override val extContentType: String? = null
        get() = field ?: "38"

    /**
     * Excluded from parcelling like exposureStartTime, so it reads null after recreation.
     */
    @IgnoredOnParcel
    @Transient
    override var shoppingRequestId: String? = null

    /**
     * Returns a one-element list; the LinkedHashMap keeps author id before stream id, and empty
     * ids are still included.
     */
    fun getContentInfoList(): List<Map<String, String>> {
        val list = ArrayList<Map<String, String>>()
        val map = LinkedHashMap<String, String>()
        map["live_auther_id"] = liveAutherId
        map["live_stream_id"] = liveStreamId
        list.add(map)
        return list
    }
}

/*
 * Open parcelable paging state for community search lists; safeLastId never returns null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class DuCommonSearchCommunityListModel(
    var lastId: String? = "",
    var requestId: String? = "",
    var cdnLastId: Int = 0,
    var gesture: Int = 0,
    // 预加载首次查询卡片数量
    var preloadCardNum: Int = 12
) : Parcelable {
    /**
     * Declared outside the constructor, so Parcelize does not write it to the parcel.
     */
    var requestDuration: Long = 0
    val safeLastId: String
        get() = lastId ?: ""
}

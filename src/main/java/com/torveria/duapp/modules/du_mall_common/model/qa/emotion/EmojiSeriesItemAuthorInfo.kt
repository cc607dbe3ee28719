package com.torveria.duapp.modules.du_mall_common.model.qa.emotion

import android.os.Parcelable
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmojiSeriesItemAuthorInfo(
    val userId: String? = null, //userId
    val userName: String? = null, //用户昵称
): Parcelable {
    // Not part of the parcel or equality; filled in outside the constructor
    var icon: String? = null
        /**
         * Only this class can assign it. Each read passes the stored URL through HeifUrlRewriter,
         * and null stays null.
         */
        private set
        get() = field?.run { HeifUrlRewriter.rewriteCdnUrlIfEnabled(this, true, true) }
}

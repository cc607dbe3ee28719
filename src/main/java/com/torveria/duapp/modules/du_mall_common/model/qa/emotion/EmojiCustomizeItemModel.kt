/*
 * Emoji item whose image address is rewritten on every read, using whether its media type is
 * "img".
 */
package com.torveria.duapp.modules.du_mall_common.model.qa.emotion

import android.os.Parcelable
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Only the four constructor fields go into a parcel; imageUrl and statusSelect are left out.
 */
@Parcelize
data class EmojiCustomizeItemModel(
    var isHot: Boolean = false,
    val emojiId: Long = 0,
    val imageName: String? = null,
    val mediaType: String? = null
) : Parcelable {

    // 读取时按媒体类型改写地址
    var imageUrl: String? = null
        get() = field?.let {
            // A null address returns null without calling the rewriter, and the stored value never
            // changes.
            HeifUrlRewriter.rewriteCdnUrlIfEnabled(it, mediaType == "img", true)
        }

    //选中状态
    @IgnoredOnParcel
    @Transient
    var statusSelect: Int = 0
}

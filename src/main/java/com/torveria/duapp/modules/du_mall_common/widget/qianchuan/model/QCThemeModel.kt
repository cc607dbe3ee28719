/*
 * Holds one theme card for the mall feed as parcelable data and exposes it through the
 * IMallFeedState contract. Its feed-state getters first check private override values, then fall
 * back to constructor data such as acm, cn, requestId and the detail id. Helper methods return the
 * first recommend title and a one-item preview list built from the first image.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.libs.battery.utils.ImageItem2
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.IMallFeedState
import kotlinx.android.parcel.Parcelize
import app.display.ScreenUtils

@Parcelize
data class QCThemeModel(
    val detail: QCThemeDetailModel? = null,
    val images: List<String>? = null,
    val spuIds: List<Long>? = null,
    val backgroundImage: String? = null,
    val tagImage: String? = null,
    val requestId: String? = null,
    val cn: String? = null,
    val doc: String? = null,
    val acm: String? = null,
    val isPromote: Boolean = false,
    val promoteTagImage: String? = null,
    val promoteBgImage: String? = null,
    val promoteTagImageStyle: PromoteTagImageStyle? = null,
    val tagDoc: String? = null,
    val recommendTitleStr: List<String>? = null,
    val recommendTextListA: List<String>? = null,
    val recommendTextListB: List<String>? = null,
    val recommendTextListC: List<String>? = null,
    val recommendTextList: List<String>? = null,
    val simpleTitle: String? = null,
    val titleIconLeft: IconSizeModel? = null,
    val titleIconRight: IconSizeModel? = null,
) : Parcelable, IMallFeedState {

    // Feed-state values; when unset, the getters fall back to the theme's own data
    private var algorithmCnValue: String? = null
    private var algorithmRequestIdValue: String? = null
    private var contentAcmValue: String? = null
    private var contentTypeIdValue: String? = null
    private var feedbackThemeIdValue: String? = null
    private var productPropertyValueIdValue: Long? = null

    override fun productSpuId(): String {
        // Only the first id counts, so spuIds [123, 456] gives "123"; a null or empty list passes
        // null to toSafeString.
        return spuIds?.getOrNull(0).toSafeString()
    }

    override var isShowFeed: Boolean = false

    override val contentAcm: String?
        get() = contentAcmValue ?: acm ?: ""

    override val contentTypeId: String?
        get() = contentTypeIdValue ?: detail?.id.toSafeString()

    override val productPropertyValueId: Long?
        get() = productPropertyValueIdValue

    override var uniqueIdentifyType: String? = null

    override val feedbackThemeId: String?
        get() = feedbackThemeIdValue

    override val algorithmCn: String?
        get() = algorithmCnValue ?: cn

    override val algorithmRequestId: String?
        get() = algorithmRequestIdValue ?: requestId

    fun getRecommendText(): String {
        // Returns "" when the list is null or empty.
        return recommendTitleStr?.firstOrNull() ?: ""
    }

    fun preImgList(activity: FragmentActivity): List<ImageItem2> {
        // Only the first image is previewed; with no images the result is an empty list.
        val img = images?.getOrNull(0)
        return if (img != null) {
            // Both sides are the pixel value of 174dp, so the preview is square.
            listOf(ImageItem2(img, ImageSize(ScreenUtils.dpToPx(174f), ScreenUtils.dpToPx(174f))))
        } else {
            listOf()
        }
    }
}

/*
 * Holds the data for one brand card in a mall feed and can be passed between Android components as
 * a Parcelable. Only the constructor properties are written to a parcel. The IMallFeedState
 * overrides are marked @IgnoredOnParcel, so they come back as their defaults after unparceling.
 * Four of those overrides read through to a constructor field and fall back to an empty string.
 * Equality and hashing look only at constructor properties.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.libs.battery.utils.ImageItem2
import com.torveria.duapp.modules.du_mall_common.constant.ImageSizeConstants
import com.torveria.duapp.modules.du_mall_common.extension.removeOriginImgTag
import com.torveria.duapp.modules.du_mall_common.model.IMallFeedState
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so an instance can be created with no arguments. Parcelize writes
 * the lists and the flyingPoints map along with the scalar fields.
 */
@Parcelize
data class QCBrandPageModel(
    val logoUrl: String? = null,
    val title: String? = null,
    val brandLogo: String? = null,
    val brandName: String? = null,
    val coverUrl: String? = null,
    val recommendTitleStr: List<String>? = null,
    val recommendReasonStr: String? = null,
    val recommendTextListA:List<String>? = null,
    val recommendTextListB: List<String>? = null,
    val recommendTextListC: List<String>? = null,
    val recommendTextList: List<String>? = null,
    val redirect: String? = null,
    val isBrandBenefit: Int = 0,
    val brandId: String? = null,
    val acm: String? = null,
    val cspuId: String? = null,
    val cn: String? = null,
    val requestId: String? = null,
    val simpleTitle: String? = null,
    val spuId: String? = null,
    val actionLabels: List<String>? = null,
    val showTalentInfo: Int? = null,
    val talentPhoto: String? = null,
    val talentName: String? = null,
    val flyingPoints: Map<String, String>? = null
) :
    Parcelable, IMallFeedState {

    @IgnoredOnParcel
    override var feedbackThemeId: String? = null
        private set

    @IgnoredOnParcel
    override var contentAcm: String? = null
        get() {
            // Resolves in order: backing field, then acm, then "". For example, if the field is
            // null and acm is "x", the result is "x". If both are null, the result is "" rather
            // than null, even though the declared type is nullable.
            return field ?: acm ?: ""
        }
        private set

    @IgnoredOnParcel
    override var contentTypeId: String? = null
        get() {
            // Uses the same fallback chain as contentAcm, but through brandId. A null brandId
            // yields "".
            return field ?: brandId ?: ""
        }
        private set


    @IgnoredOnParcel
    override var algorithmCn: String? = null
        get() {
            // Falls back from the backing field to cn, then to "".
            return field ?: cn ?: ""
        }
        private set

    @IgnoredOnParcel
    override var algorithmRequestId: String? = null
        get() {
            // Falls back from the backing field to requestId, then to "".
            return field ?: requestId ?: ""
        }
        private set

    @IgnoredOnParcel
    override var productPropertyValueId: Long? = null
        private set

    /**
     * This is publicly settable and, like the other overrides, is not parceled. It is also not
     * part of equals or hashCode.
     */
    @IgnoredOnParcel
    override var uniqueIdentifyType: String? = null

    /**
     * This is mutable state that callers can flip. It resets to false when the object is rebuilt
     * from a parcel, and it does not affect equality.
     */
    @IgnoredOnParcel
    override var isShowFeed = false

    /**
     * Returns only the single reason string. The recommendText lists are not included.
     */
    fun getRecommendText() = recommendReasonStr

    /**
     * Always returns exactly one entry, built from logoUrl with the origin-image tag removed. A
     * null logoUrl yields an item with an empty URL, not an empty list.
     */
    fun preImgList(activity: FragmentActivity): List<ImageItem2> = listOf(
        ImageItem2(
            logoUrl?.removeOriginImgTag() ?: "",
            ImageSizeConstants.largeImageOptions
        )
    )

    override fun productSpuId(): String? {
        return spuId
    }

    /**
     * The literal comes first so the nullable Int is compared without unwrapping. This is true
     * only for exactly 1; null or any other value gives false.
     */
    fun showTalent() = 1 == showTalentInfo

    /**
     * Compares all constructor properties in declaration order. Interface state such as isShowFeed
     * or uniqueIdentifyType is not compared, so two cards that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QCBrandPageModel) return false
        if (logoUrl != other.logoUrl) return false
        if (title != other.title) return false
        if (brandLogo != other.brandLogo) return false
        if (brandName != other.brandName) return false
        if (coverUrl != other.coverUrl) return false
        if (recommendTitleStr != other.recommendTitleStr) return false
        if (recommendReasonStr != other.recommendReasonStr) return false
        if (recommendTextListA != other.recommendTextListA) return false
        if (recommendTextListB != other.recommendTextListB) return false
        if (recommendTextListC != other.recommendTextListC) return false
        if (recommendTextList != other.recommendTextList) return false
        if (redirect != other.redirect) return false
        if (isBrandBenefit != other.isBrandBenefit) return false
        if (brandId != other.brandId) return false
        if (acm != other.acm) return false
        if (cspuId != other.cspuId) return false
        if (cn != other.cn) return false
        if (requestId != other.requestId) return false
        if (simpleTitle != other.simpleTitle) return false
        if (spuId != other.spuId) return false
        if (actionLabels != other.actionLabels) return false
        if (showTalentInfo != other.showTalentInfo) return false
        if (talentPhoto != other.talentPhoto) return false
        if (talentName != other.talentName) return false
        if (flyingPoints != other.flyingPoints) return false
        return true
    }

    /**
     * Must cover the same properties as equals, or equal objects could hash differently. Nullable
     * fields contribute 0 when null. isBrandBenefit is added as its raw Int value, with each step
     * multiplying the running result by 31.
     */
    override fun hashCode(): Int {
        var result = logoUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (brandLogo?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (recommendTitleStr?.hashCode() ?: 0)
        result = 31 * result + (recommendReasonStr?.hashCode() ?: 0)
        result = 31 * result + (recommendTextListA?.hashCode() ?: 0)
        result = 31 * result + (recommendTextListB?.hashCode() ?: 0)
        result = 31 * result + (recommendTextListC?.hashCode() ?: 0)
        result = 31 * result + (recommendTextList?.hashCode() ?: 0)
        result = 31 * result + (redirect?.hashCode() ?: 0)
        result = 31 * result + isBrandBenefit
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (acm?.hashCode() ?: 0)
        result = 31 * result + (cspuId?.hashCode() ?: 0)
        result = 31 * result + (cn?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + (simpleTitle?.hashCode() ?: 0)
        result = 31 * result + (spuId?.hashCode() ?: 0)
        result = 31 * result + (actionLabels?.hashCode() ?: 0)
        result = 31 * result + (showTalentInfo?.hashCode() ?: 0)
        result = 31 * result + (talentPhoto?.hashCode() ?: 0)
        result = 31 * result + (talentName?.hashCode() ?: 0)
        result = 31 * result + (flyingPoints?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints constructor properties only. The overridden feed-state values, including their
     * fallbacks, do not appear.
     */
    override fun toString(): String {
        return "QCBrandPageModel(logoUrl=$logoUrl, title=$title, brandLogo=$brandLogo, brandName=$brandName, coverUrl=$coverUrl, recommendTitleStr=$recommendTitleStr, recommendReasonStr=$recommendReasonStr, recommendTextListA=$recommendTextListA, recommendTextListB=$recommendTextListB, recommendTextListC=$recommendTextListC, recommendTextList=$recommendTextList, redirect=$redirect, isBrandBenefit=$isBrandBenefit, brandId=$brandId$acm, cspuId=$cspuId$cn, requestId=$requestId, simpleTitle=$simpleTitle$spuId, actionLabels=$actionLabels, showTalentInfo=$showTalentInfo, talentPhoto=$talentPhoto, talentName=$talentName, flyingPoints=$flyingPoints"
    }


}

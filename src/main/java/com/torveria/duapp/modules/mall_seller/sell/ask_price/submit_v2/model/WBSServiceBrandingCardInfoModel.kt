/*
 * Parcelable branding-card model whose getters chain: imageUrl turns an empty license URL into
 * null, isImageStyle checks that result, and imageTitle4Sensor returns its fixed title only in
 * image style.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WBSServiceBrandingCardInfoModel(
    val identifySceneType: Long = 0,
    val topInfo: WBSServiceBrandingCardTopInfo? = null,
    val serverList: List<WBSServiceBrandingCardListInfo>? = null,
    val identifyRecordInfos: List<WBSServiceBrandingRecordInfo>? = null,
    // 品牌授权类型，3 为新类型
    val brandAuthLicenseType: Int? = null,
    // 品牌授权证书图片
    val brandAuthLicenseUrl: String? = null,
    //鉴别部分底部信息
    val qualityBottomInfo: DistinguishCertifiedSecureRecognitionModel? = null
) : Parcelable {
    val imageTitle4Sensor: String?
        get() = if (isImageStyle) {
            "品牌授权书"
        } else {
            null
        }

    /**
     * An empty string becomes null, so callers need only a null check; for example, "" gives null
     * and isImageStyle false.
     */
    val imageUrl: String?
        get() = brandAuthLicenseUrl.takeIf { !it.isNullOrEmpty() }

    val isImageStyle: Boolean
        get() = !imageUrl.isNullOrEmpty()

    /**
     * Null or any value other than 3 gives false.
     */
    val isNewLicenseType: Boolean
        get() = brandAuthLicenseType == 3
}

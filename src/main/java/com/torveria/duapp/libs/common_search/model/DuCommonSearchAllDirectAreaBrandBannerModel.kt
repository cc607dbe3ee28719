/*
 * Holds one brand banner's data; each field defaults to null, false or zero, so any subset of
 * fields may be passed.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DuCommonSearchAllDirectAreaBrandBannerModel(
    val brandPageUrl: String? = null, // 品牌详情页url
    val brandSlogan: String? = null, // 品牌slogan
    val brandName: String? = null, //品牌名称
    val brandIcon: String? = null, // 品牌icon
    val subscribe: Boolean = false,
    val brandId: Long = 0,
    val certificationImgUrl: String? = null,
    val certImgWidth: Int = 0,
    val certImgHeight: Int = 0
) : Parcelable

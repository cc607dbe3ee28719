/*
 * Guide info model; valid() needs non-empty redirectUrl and mainTitle, and the delay mode sorts
 * valid entries into AI label (1) or bottom area (0).
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * 导购信息
 **/
@NoArgSupport
@Parcelize
data class MallAttractionArea(
    val mainTitle: String? = null,
    val subTitle: String? = null,
    val iconUrl: String? = null,
    val redirectUrl: String? = null,

    val styleConfigs: AttractionConfig? = null,
    val tracingData: Map<String, String>? = null,
    val extMap: ExtParam? = null
) : Parcelable {

    /**
     * 出现模式 0即时 1延时
     * 见AttractionConfig
     **/
    fun getDelayMode(): Int{
       // A null styleConfigs or delayMode yields 0, so such entries count as bottom areas.
       return styleConfigs?.delayMode ?: 0
    }

    /**
     * 是否是AI标签
     */
    fun hasAiLabelArea(): Boolean {
        // Any mode other than 0 or 1, e.g. 2, makes both this and hasBottomAttractionArea false.
        return !redirectUrl.isNullOrEmpty() &&
                !mainTitle.isNullOrEmpty() &&
                getDelayMode() == 1
    }

    /**
     * 是否是底部导购
     */
    fun hasBottomAttractionArea(): Boolean {
        return !redirectUrl.isNullOrEmpty() &&
                !mainTitle.isNullOrEmpty() &&
                getDelayMode() == 0
    }

    /**
     * 是否是有效的导购信息
     */
    fun valid(): Boolean {
        // Ignores the delay mode, so it is also true for entries neither area check accepts.
        return !redirectUrl.isNullOrEmpty() &&
                !mainTitle.isNullOrEmpty()
    }
}

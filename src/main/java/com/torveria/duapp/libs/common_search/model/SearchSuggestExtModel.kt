/*
 * Holds one search suggestion's display and routing data as a Parcelable value, so it can be
 * passed through a Bundle or Intent, and builds the sales guide text from its guide fields.
 * numberText reads guideType, guideNumber and guideCategoryName and joins them with localized
 * strings from SearchResourceUtils.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import com.torveria.duapp.libs.common_search.R
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Most fields are nullable, and the later ones default to null or 0, so callers pass only the
 * values that a given suggestion uses.
 */
@Parcelize
data class SearchSuggestExtModel(
    val inputContent: String?, // 输入内容
    val routerContent: String?, // 路由内容
    val imgUrl: String?, // 图片URL
    val imgRatio: Float?, // 长宽比
    val searchId: String?,
    val guideInfo: String?, //卖货信息
    val guideCategoryName: String?, // 品类名称
    val guideType: String?,//类型
    val guideNumber: String?, // 卖货信息-数量
    val iconCode : String? = null,
    val width : Int? = 0,
    val height : Int? = 0,
    val routerExtMap: Map<String, String>? = null, // 路由跳转携带参数
    val contentId: String? = null, // 内容业务主键id
    val routerUrlType: String? = null, // 跳转类型
    val highLights: List<String>? = null, // 标签照亮
    val contentGuideRouterContent: String? = null, // 标签照亮，跳转路由

    val topCspu :String? = null, // 页面跳转参数
    val label: String? = null, // 话题类型标签
    val labelHighLight:String? = null, // 高亮内容
    val labelHighLightColor:String? = null, // 高亮内容色值
    val atmosphereImageUrl:   String? = null,       //氛围图URL
    val atmosphereImageRatio: Float?  = null,        //氛围图高宽比
    val newCouponInfo: String? = null,  // 优惠券楼层标题
    val couponTrackInfo: String? = null // 优惠券埋点
) : Parcelable {
    // 卖货信息-期货、代购
    fun numberText(): String {
        // Only guideType "1" picks the advance-order title. Null and every other value fall back
        // to the repurchase title.
        val titleStr = if ((this.guideType ?: "") == "1") {
            SearchResourceUtils.getResString(R.string.search_advance_order)
        } else {
            SearchResourceUtils.getResString(R.string.search_repurchase)
        }
        // 非数字或为空时按 0 处理
        val num = (guideNumber ?: "").toIntOrNull() ?: 0
        // Counts from 0 to 10 get the recommendation prefix before the raw number. For example, 3
        // gives prefix + "3" + title + category.
        if (num in 0..10) {
            val head: String = SearchResourceUtils.getResString(R.string.search_buy_recommend_1)
            return head + num + titleStr + (this.guideCategoryName ?: "")
        } else {
            // Counts from 11 to 9999 are shown as plain digits, with no prefix.
            val numStr = if (num < 10000) {
                "$num"
            } else if (num < 1000000) {
                // Locale.ROOT fixes "." as the decimal separator so indexOf can find it. For
                // example, 12345 formats to "1.2345".
                val format = DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.ROOT))
                val result = format.format(num / 10000.0)
                // This keeps one decimal place by cutting off the rest rather than rounding, so
                // "1.2345" becomes "1.2万" and 999999 gives "99.9万".
                val resultStr: String =
                    result.substring(0, result.indexOf(".") + 2) + "万"
                resultStr
            } else {
                // Integer division drops the remainder, so 1234567 is shown as "123万".
                val i = num / 10000
                "$i" + "万"
            }
            return numStr + titleStr + (this.guideCategoryName ?: "")
        }
    }

}

/*
 * Holds the search direct area's brand banner and columns, stamps itself with times measured from
 * app init, and can report coupon exposure. The last-update time is compared by callers through
 * isNewCompareWith and reset through syncLastUpDataTime.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import app.router.ServiceLocator
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import kotlinx.parcelize.Parcelize
import maps.MapBuilder2

@Parcelize
data class DuCommonSearchAllDirectAreaModel(
    val brandBanner: DuCommonSearchAllDirectAreaBrandBannerModel? = null,
    val columns: ArrayList<DuCommonSearchAllDirectAreaColumnModel>? = null
) : Parcelable {

    // 上次请求并被加载的时间
    private var lastUpDataTime: Long = 0

    // model创建时间戳
     var modelTime: Long = 0

    init {
        // Both stamps are milliseconds since the init service's init time, so any compareTime
        // passed in must use the same base.
        lastUpDataTime = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
        modelTime = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
    }

    // 上次数据时间是否晚于给定时间
    fun isNewCompareWith(compareTime: Long): Boolean {
        // Strictly greater: with lastUpDataTime 500 and compareTime 500 the result is false.
        return lastUpDataTime > compareTime
    }

    // 更新上次数据时间
    fun syncLastUpDataTime(time: Long) {
        lastUpDataTime = time
    }

    fun tryExposureCouponAdv() {
        // Only the first column with type 4 is used; with no such column or no bizExtInfo, nothing
        // is tracked.
        val column =
            columns?.firstOrNull { it.columnType == 4 } ?: return
        val bizExtInfo = column.couponInfo?.bizExtInfo ?: return

        val params = MapBuilder2.newHashMap(

            "current_page", "400003", "block_type",
            "4568"
        )
        for (dto in bizExtInfo) {
            // Entries with a null or empty metric are skipped; a repeated metric overwrites the
            // earlier value.
            if (dto?.metric.isNullOrEmpty()) {
                continue
            }
            params[dto?.metric] = dto?.metricContent
        }
        PeldalioAnalyzeFactory.trackEvent("trade_marketing_point_exposure", params)
    }
}

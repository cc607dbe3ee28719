/*
 * Builds an image-load APM map from the options' cost, source, undecoded size and success, merges
 * the caller's extras, then logs it and reports it as mall_week_net_img_load.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import app.log2.AppLogger
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.apm.DuImageApmOptions

internal class WeekNetLogApmLambda(
    private val extraParams: Map<String, String?>,
) : Function1<DuImageApmOptions, Any?> {

    override fun invoke(it: DuImageApmOptions): Any? {
        val apmParams: MutableMap<String, String?> = mutableMapOf(
            "pageName" to null,
            "blockName" to null,
            "cost" to it.cost.toString(),
            "source" to it.source.toString(),
            "size" to it.notDecodedSize.toString(),
            "isSuc" to it.success.toString(),
        )

        // Merged last, so extraParams overrides any entry, such as the null pageName and
        // blockName.
        apmParams.putAll(extraParams)

        AppLogger.tag("NetUtils").error("applyWithWeekNetLog, $apmParams")

        BM.mall().report("mall_week_net_img_load", apmParams)

        return null
    }
}

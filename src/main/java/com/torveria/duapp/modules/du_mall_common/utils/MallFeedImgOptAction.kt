/*
 * Handles image load reports by sending a mall_feeds_img_opt tracking event with the feed context
 * fields and the report's metrics, then passes the same report to an optional follow-up callback.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.apm.DuImageApmOptions
import kotlin.jvm.internal.Ref

internal class MallFeedImgOptAction(
    private val position: Int,
    private val abValue: String,
    private val templeName: String,
    private val scene: String,
    private val tabName: String,
    private val costRef: Ref.LongRef,
    private val callback: ((optionConsumer: DuImageApmOptions) -> Unit)?,
    private val typeId: Int = 38
) : (DuImageApmOptions) -> Unit {

    override fun invoke(optionConsumer: DuImageApmOptions) {
        // Every value is sent as a string. cost2 is read from costRef when the report arrives, so
        // it holds whatever the caller last stored there, not the value at construction.
        BM.mall().trackEvent(
            "mall_feeds_img_opt",
            mapOf(
                "typeId" to typeId.toString(),
                "position" to position.toString(),
                "abValue" to abValue,
                "templeName" to templeName,
                "scene" to scene,
                "tabName" to tabName,
                "source" to optionConsumer.source.toString(),
                "cost" to optionConsumer.cost.toString(),
                "cost2" to costRef.element.toString(),
                "imgExtra" to optionConsumer.imgExtra.toString(),
                "success" to optionConsumer.success.toString(),
                "notDecodedSize" to optionConsumer.notDecodedSize.toString(),
                "url" to optionConsumer.url
            )
        )
        // Runs only after tracking; a null callback is skipped.
        callback?.invoke(optionConsumer)
    }
}

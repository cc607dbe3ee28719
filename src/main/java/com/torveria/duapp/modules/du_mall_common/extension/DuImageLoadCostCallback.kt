/*
 * Image-load APM listener that passes each DuImageApmOptions to the wrapped callback when one is
 * given, then reads the preload helper reference from PreLoadImgHelperRegistry.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import com.torveria.duapp.libs.duimageloaderview.apm.DuImageApmOptions

internal class DuImageLoadCostCallback(
    private val callback: ((DuImageApmOptions) -> Unit)?,
    key: String?,
    name: String?,
    private val extras: Map<String, String>,
    enabled: Boolean,
) : ((DuImageApmOptions) -> Unit) {
    override fun invoke(options: DuImageApmOptions) {
        callback?.invoke(options)
        PreLoadImgHelperRegistry.preLoadImgHelperRef?.get()
    }
}

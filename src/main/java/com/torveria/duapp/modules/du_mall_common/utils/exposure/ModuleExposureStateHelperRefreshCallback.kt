/*
 * A one-argument function over a list of ExposureInfo that never reads the list.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

class ModuleExposureStateHelperRefreshCallback: Function1<List<ExposureInfo>, Unit> {
    override fun invoke(it0: List<ExposureInfo>) {
        throw NullPointerException()
    }
}

/*
 * Callback slot for label source strings; invoking it has no effect.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

class LabelSourceCallback(
    private val helper: UniversalSyncFilterHelper
) : (String) -> Unit {
    override fun invoke(s: String) {

    }
}

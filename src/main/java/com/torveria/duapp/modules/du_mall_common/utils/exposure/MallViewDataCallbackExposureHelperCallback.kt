/*
 * A function over views paired with their list indices; each pair is split into index and view, in
 * list order.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import kotlin.collections.IndexedValue

class MallViewDataCallbackExposureHelperCallback: Function1<List<IndexedValue<View>>, Unit> {
    override fun invoke(values: List<IndexedValue<View>>) {
        values.forEach { (index, view) ->
            throw NullPointerException()
        }
    }
}

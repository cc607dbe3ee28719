/*
 * Casts its argument to DuDrawableOptions and calls bindView; any other type throws
 * ClassCastException.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions

internal object ApplyWeekNetLogBinder : Function1<Any?, Unit> {

    override fun invoke(options: Any?) {
        options as DuDrawableOptions
        options.bindView()
    }
}

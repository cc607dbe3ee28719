/*
 * A two-argument function object over an observable scope and an ActivityResultModel, reading the
 * model's first component when invoked.
 */
package com.torveria.duapp.libs.du_component.base

import com.torveria.duapp.common.extension.ObservableScope

class ComponentResultLauncherLambda :
    Function2<ObservableScope, ActivityResultModel, Any> {
    override fun invoke(
        observableScope: ObservableScope,
        resultModel: ActivityResultModel
    ): Any {
        val (requestCode) = resultModel
        throw NullPointerException()
    }
}

package com.torveria.duapp.libs.du_component.base

import com.torveria.duapp.common.extension.ObservableScope

class ComponentResultLauncherLambda :
    Function2<ObservableScope<ActivityResultModel>, ActivityResultModel, Any> {
    override fun invoke(
        observableScope: ObservableScope<ActivityResultModel>,
        resultModel: ActivityResultModel
    ): Any {
        val (requestCode) = resultModel
        throw NullPointerException()
    }
}

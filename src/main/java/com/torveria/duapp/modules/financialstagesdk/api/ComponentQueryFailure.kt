/*
 * Failure handler for the component query that toasts the error's message, then runs the optional
 * onFinish callback if one was supplied.
 */
package com.torveria.duapp.modules.financialstagesdk.api

import com.torveria.duapp.common.utils.ToastUtils

import api.model.SimpleErrorMsg

internal class ComponentQueryFailure(
    private val onFinish: (() -> Unit)? = null,
) : Function1<SimpleErrorMsg<*>?, Unit> {
    override operator fun invoke(errorMsg: SimpleErrorMsg<*>?) {
        ToastUtils.showToast(errorMsg?.msg)
        val action = onFinish
        if (action != null) {
            action()
        }
    }
}

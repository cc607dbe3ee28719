/*
 * Callback for a nullable MiniPmsModel; invoking it throws NullPointerException whatever model it
 * receives.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPmsModel

internal class LoadPmsInfoCallback: Function1<MiniPmsModel?, Unit> {

    override fun invoke(model: MiniPmsModel?) {
        throw NullPointerException()
    }
}

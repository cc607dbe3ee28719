/*
 * Click action that starts a chat, using the view's context and the view's chat option, and only
 * when a model was supplied.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail

import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositKFModel
import app.router.ServiceLocator

internal class InitKFViewAction(
    private val model: DepositKFModel?, private val view: DepositKFView,
    ) : Function0<Unit> {

    override fun invoke() {
        model?.run {
            ServiceLocator.getServizioService().startChat(
                view.context,
                view.kfChatOption
            )
        }
    }
}

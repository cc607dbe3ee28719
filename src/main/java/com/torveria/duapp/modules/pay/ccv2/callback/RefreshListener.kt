package com.torveria.duapp.modules.pay.ccv2.callback

import app.refresh2.RefreshContainer
import com.torveria.duapp.modules.web.component.WebViewModel

/**
 * The web page's pull-to-refresh listener (web ViewBinding.bindingViews): a pull fires the page's
 * liveEvent, whose observers (bindingEvent) call the page's pulldownRefreshCb handler.
 */
class RefreshListener(private val model: WebViewModel) : listeners.RefreshListener {

    @Suppress("UNCHECKED_CAST")
    override fun onDismiss(page: RefreshContainer) {
        for (observer in ArrayList(model.liveEvent.items)) {
            (observer as Function1<Unit, Unit>).invoke(Unit)
        }
    }
}

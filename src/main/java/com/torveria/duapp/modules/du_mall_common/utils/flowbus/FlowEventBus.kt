/*
 * Singleton ViewModel holding its own private map of event holders.
 */
package com.torveria.duapp.modules.du_mall_common.utils.flowbus

import androidx.lifecycle.ViewModel

object FlowEventBus : ViewModel() {

    private val flows = mutableMapOf<String, EventFlowHolder<*>>()

}

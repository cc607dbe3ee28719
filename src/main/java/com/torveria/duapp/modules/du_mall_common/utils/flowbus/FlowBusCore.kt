/*
 * Keeps one shared flow per event key and delivers posted events through it. The key is the event
 * class name: post derives it from the event's runtime class, and the reified getOrCreateFlow
 * derives it from T, so a poster and a collector of the same class share one holder. Each post
 * emits in its own coroutine in the view model's scope. A default MutableSharedFlow keeps no
 * replay or buffer, so an event posted with no collector is dropped.
 */
package com.torveria.duapp.modules.du_mall_common.utils.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FlowBusCore constructor(private val viewModel: ViewModel) {

    /**
     * Plain map from event name to holder; post reads and fills it from viewModelScope, which runs
     * on the main dispatcher.
     */
    @PublishedApi
    internal val flows = mutableMapOf<String, EventFlowHolder<*>>()

    /**
     * Returns the flow registered for [event], creating it on first use.
     * The event type must match the type the flow was created with.
     */
    @PublishedApi
    internal fun <T : FlowBusEvent> getOrCreateFlow(eventType: Class<T>, event: String): EventFlowHolder<T> {
        // The first request for a name creates the holder and records the class it was created
        // with.
        val eventFlowHolder = flows.getOrPut(event) {
            EventFlowHolder(MutableSharedFlow<T>(), eventType)
        }

        val aimType = eventFlowHolder.type
        // A name already registered under a different class is rejected, e.g. name "a.B" created
        // with class B and later requested with class C.
        if (aimType != eventType) {
            throw IllegalArgumentException("FlowBusCore eventType not match, event:" + event + "target is " + eventType + ", has been: " + aimType)
        }
        // This unchecked cast holds because the class check above passed.
        return eventFlowHolder as EventFlowHolder<T>
    }

    inline fun <reified T : FlowBusEvent> getOrCreateFlow(): EventFlowHolder<T> =
        getOrCreateFlow(T::class.java, T::class.java.name)

    fun <T : FlowBusEvent> post(flowBusEvent: T) {
        viewModel.viewModelScope.launch {
            // The key comes from the runtime class, so posting a subclass instance reaches that
            // subclass's flow, not the flow of the declared type T.
            val eventType = flowBusEvent.javaClass
            val eventName = eventType.name
            val flow = getOrCreateFlow(eventType, eventName).flow
            // Suspends until every current collector has received the event.
            flow.emit(flowBusEvent)
        }
    }

}

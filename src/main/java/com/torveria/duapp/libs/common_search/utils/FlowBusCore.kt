package com.torveria.duapp.libs.common_search.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FlowBusCore(viewModel: ViewModel) {
    @Suppress("PropertyName")
    val viewModel = viewModel
    /**
     * Holds one flow per event class name, in insertion order.
     */
    private val flows = LinkedHashMap<String, SearchEventFlow<*>>()

    /**
     * 获取或创建一个新的 EventFlow，如果已存在相同 Event Class 的 flow，则返回存在的
     * 否则，创建新的 flow 并注册到已创建的 flows 中
     * 同一个类型的 flow 只能有一个
     *
     * @param clazz 需要找到或新建的 flow 的 event class
     * @return 已经创建的 flow 或新的 flow
     */
    @Suppress("UNCHECKED_CAST")
    fun <T2 : SearchEvent2> getOrCreateFlow(clazz: Class<T2>, className: String)
    = (flows.getOrPut(className) {
            // No replay or buffer: emit waits for current collectors, and an event posted with
            // none is dropped.
            SearchEventFlow(MutableSharedFlow(), clazz)
        } as SearchEventFlow<T2>).apply {
            // The cast above is unchecked, so this catches a different Class registered under the
            // same name.
            if (eventClass != clazz) {
                throw IllegalArgumentException("FlowBusCore eventType not match, event:$className" +
                    "target is $clazz, has been: $eventClass")
            }
        }

    /**
     * 发送一个事件，会发送到这个事件对应 Flow 的所有观察者中去。
     *
     * @param event 需要发送的事件
     */
    fun <T2 : SearchEvent2> post(event: T2) {
        // Posts made after the ViewModel is cleared are cancelled and never delivered.
        viewModel.viewModelScope.launch {
            with(event.javaClass){
                // Keyed by runtime class, so a subclass event goes to its own flow.
                getOrCreateFlow(this, name).sharedFlow.emit(event)
            }
        }
    }
}

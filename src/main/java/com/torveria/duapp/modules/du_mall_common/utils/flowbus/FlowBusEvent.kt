package com.torveria.duapp.modules.du_mall_common.utils.flowbus

/** An event that FlowBusCore posts; each event class has its own flow, keyed by the class name. */
interface FlowBusEvent

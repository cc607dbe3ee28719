/*
 * Consumer adapter that passes each CodedResult to ConnectMonitorAction.reportConnectMonitor, so
 * consumer-based callbacks share the same reporting path as invoke.
 */
package com.torveria.duapp.libs.customer_service.boot;

import common.function.ThrowingConsumer;
import common.result.CodedResult;

public final class MonitorResultConsumer<T> implements ThrowingConsumer {
    public final ConnectMonitorAction monitorAction;

    public MonitorResultConsumer(ConnectMonitorAction monitorAction) {
        this.monitorAction = monitorAction;
    }

    @Override
    public final void accept(Object obj) {
        this.monitorAction.reportConnectMonitor((CodedResult) obj);
    }
}

/*
 * Declares an empty final class that holds no state and defines no methods.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

public final class MonitorStub {
}

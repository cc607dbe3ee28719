/*
 * APM task named by the serialized start-graph information it was given; its lifecycle callbacks
 * only read ApmHelper.businessId.
 */
package com.torveria.duapp.common.helper;

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.StartGraphInfoSerializer;

import apm.ApmTaskBase;

public final class MonitorTask extends ApmTaskBase {
    /**
     * Declared as ApmHelperTag, but the constructor accepts only StartGraphInfoSerializer, so the
     * cast in getTaskName holds.
     */
    public final ApmHelper.ApmHelperTag monitor;

    public MonitorTask(StartGraphInfoSerializer serializeInfo) {
        monitor = serializeInfo;
    }

    @Override
    public final void onInit() {
        String str = ApmHelper.businessId;
    }

    @Override
    public final void onAttach() {
        String str = ApmHelper.businessId;
    }

    @Override
    public final void onCreate() {
        String str = ApmHelper.businessId;
    }

    @Override
    public final void onResume() {
        String str = ApmHelper.businessId;
    }

    @Override
    public final String getTaskName() {
        // serialize runs on every call, because the name is not cached.
        return ((StartGraphInfoSerializer) this.monitor).serialize();
    }

    @Override
    public final void onPause() {
        String str = ApmHelper.businessId;
    }

    @Override
    public final void onDetach() {
        String str = ApmHelper.businessId;
    }

    @Override
    public final void onRelease() {
        String str = ApmHelper.businessId;
    }
}

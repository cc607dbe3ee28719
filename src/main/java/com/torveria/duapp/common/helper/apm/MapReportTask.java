/*
 * Carries a map to ApmHelper.fillCommonParams on whichever thread runs it; DuApmEventCollector
 * submits init events through it.
 */
package com.torveria.duapp.common.helper.apm;

import com.torveria.duapp.common.helper.ApmHelper;

import java.util.Map;

public final class MapReportTask implements Runnable {
    public final Map reportMap;

    public MapReportTask(Map map) {
        this.reportMap = map;
    }

    @Override
    public final void run() {
        ApmHelper.fillCommonParams(this.reportMap);
    }
}

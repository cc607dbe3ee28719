/*
 * Shares one process-wide sender, created when LiveEventBusHolder is first loaded.
 */
package com.torveria.duapp.common.utils.livebus;

import app.livebus.PageEventSender;

public class LiveEventBus extends PageEventSender {

    public static final class LiveEventBusHolder {
        public static final LiveEventBus instance = new LiveEventBus();
    }

}

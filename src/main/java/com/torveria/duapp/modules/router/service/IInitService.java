/*
 * ARouter provider that stores an init time and derives the process launch time.
 */
package com.torveria.duapp.modules.router.service;

import android.os.Process;
import android.os.SystemClock;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IInitService extends IProvider {
    long getInitTime();

    void setInitTime(long initTime);

    /** When this process started, in ms since the epoch. */
    default long getLaunchTimestamp() {
        // Now minus the process age on the uptime clock: with uptime 50000 and start 45000, 5000
        // ms is subtracted.
        return System.currentTimeMillis() - (SystemClock.uptimeMillis() - Process.getStartUptimeMillis());
    }
}

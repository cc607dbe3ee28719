/*
 * Runnable that calls Patrons.init with the application held by the given ResourceMonitorTask and
 * null as the second argument.
 */
package app.monitor2;

import com.alibaba.android.patronus.Patrons;

public final class PatronusInitTask implements Runnable {
    public final ResourceMonitorTask task;

    public PatronusInitTask(ResourceMonitorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Patrons.init(task.instance, null);
    }
}

/*
 * Raw Comparator for thread CPU usage records. It casts both arguments and takes its result from
 * CpuProfileData.a.
 */
package cpumonitor;

import com.renralin.observability.extension.cpu.CpuProfileData;
import com.torveria.duapp.libs.duapm2.hot.model.ThreadCpuUsageData;

import java.util.Comparator;

public final class ThreadCpuUsageComparator implements Comparator {
    @Override  // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Elements that are not ThreadCpuUsageData cause a ClassCastException.
        return CpuProfileData.a(((ThreadCpuUsageData)obj), ((ThreadCpuUsageData)obj2));
    }
}

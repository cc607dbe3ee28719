/*
 * Turns the startup task records held by TaskMonitor.instance into a JSON array of strings, one
 * semicolon-separated line per task, for MonitorTask to report. It returns null when nothing has
 * been recorded.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.text.TextUtils;

import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.helper.json.GsonHelper;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StartGraphInfoSerializer implements ApmHelper.ApmHelperTag {

    @Override
    public final String serialize() {
        String string;
        CopyOnWriteArrayList<TaskMonitor.StartGraphInfo> copyOnWriteArrayList = TaskMonitor.instance.startGraphInfos;
        if (copyOnWriteArrayList.isEmpty()) {
            string = null;
        } else {
            ArrayList arrayList = new ArrayList();
            // Iterating a CopyOnWriteArrayList walks a snapshot, so records added meanwhile are
            // left out of this call without a ConcurrentModificationException.
            for (TaskMonitor.StartGraphInfo startGraphInfo : copyOnWriteArrayList) {
                StringBuilder sb = new StringBuilder();
                // Fields go in the order taskName;startTime;duration;main
                // 1/0;thread;waitTime;processName, for example "init;120;35;0;-3;0;main" for
                // thread "worker-3". A one-character thread name stays whole, and a null or empty
                // name gives an empty field.
                sb.append(startGraphInfo.taskName).append(";").append(startGraphInfo.startTime).append(";").append(startGraphInfo.duration).append(";").append(startGraphInfo.mainThread ? "1" : "0").append(";");
                // only the last two characters of the thread name are kept
                sb.append(TextUtils.isEmpty(startGraphInfo.threadName) ? "" : startGraphInfo.threadName.substring(startGraphInfo.threadName.length() - Math.min(2, startGraphInfo.threadName.length()))).append(";").append(startGraphInfo.waitTime).append(";").append(startGraphInfo.processName);
                arrayList.add(sb.toString());
            }
            string = GsonHelper.toJson(arrayList);
        }
        return string;
    }
}

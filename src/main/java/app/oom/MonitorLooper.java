/*
 * Polls monitors on a Handler and starts a heap dump once a monitor reports enabled while a
 * trigger is set. Each MonitorTask reposts itself at its monitor's interval until the shared
 * stopped flag is set. On a hit, the trigger path does four things in order: it stops every
 * monitor in the heap-dump trigger's context, marks that context's looper stopped, runs the dump,
 * and adds one to the per-process trigger count in preferences.
 */
package app.oom;

import android.os.Handler;

import com.torveria.duapp.libs.du_hawk.debug.HawkDebugCallbackHandler;
import com.torveria.duapp.libs.oomtrace.KOOMProgressListener$Progress;
import com.torveria.duapp.libs.oomtrace.common.AttachCallback;
import com.torveria.duapp.libs.oomtrace.common.OomTraceLog;
import com.torveria.duapp.libs.oomtrace.common.TriggerCountPrefs;
import com.torveria.duapp.libs.oomtrace.dump.HeapDumpTrigger;
import com.torveria.duapp.libs.oomtrace.monitor.TriggerReason;

import java.util.ArrayList;

public final class MonitorLooper {
  public HawkDebugCallbackHandler trigger;
  public Handler handler;
  /**
   * Volatile, so a stop written from another thread is seen by tasks running on the handler's
   * thread.
   */
  public volatile boolean stopped;

  public final class MonitorTask implements Runnable {
    public final Monitor monitor;

    public MonitorTask(Monitor monitor) {
      this.monitor = monitor;
    }

    @Override
    public final void run() {
      // Checked before any work, so a task already posted exits without rescheduling once a stop
      // has happened.
      if (stopped) {
        return;
      }

      OomTraceLog.info("MonitorThread", "MonitorThread is loopping");

      if (monitor.isEnabled()) {
        HawkDebugCallbackHandler trigger = MonitorLooper.this.trigger;
        if (trigger != null) {
          monitor.getMonitorType();
          TriggerReason reason = monitor.getTriggerReason();

          HeapDumpTrigger heapDumpTrigger = (HeapDumpTrigger) trigger.activity;

          // The triggered flag limits the dump to one run per HeapDumpTrigger. Later hits only log
          // an error, but this looper still stops below.
          if (heapDumpTrigger.triggered) {
            OomTraceLog.error("HeapDumpTrigger", "Only once trigger!");
          } else {
            heapDumpTrigger.triggered = true;

            TriggerContext triggerContext = heapDumpTrigger.monitorContext;
            ArrayList<Monitor> monitors = (ArrayList<Monitor>) triggerContext.first;
            for (Monitor monitor1 : monitors) {
              monitor1.stop();
            }

            MonitorLooper monitorLooper = (MonitorLooper) triggerContext.second;
            monitorLooper.stopped = true;

            OomTraceLog.info("HeapDumpTrigger", "trigger reason:" + reason.type);
            if (heapDumpTrigger.listener != null) {
              OomTraceLog.info("KOOMInternal", "onHeapDumpTrigger");
              KOOMProgressListener$Progress progress = KOOMProgressListener$Progress.HEAP_DUMP_START;
            }

            try {
              heapDumpTrigger.doHeapDump(reason.type);
            } catch (Exception e) {
              OomTraceLog.error("HeapDumpTrigger", "doHeapDump failed");
              e.printStackTrace();

              if (heapDumpTrigger.listener != null) {
                KOOMProgressListener$Progress progress = KOOMProgressListener$Progress.HEAP_DUMP_START;
              }
            }

            // 记录触发次数
            String processName = AttachCallback.getInstance().config.getProcessName();
            if (!TriggerCountPrefs.initialized)
              TriggerCountPrefs.init();
            int index = 0;
            if (!TriggerCountPrefs.initialized)
              TriggerCountPrefs.init();
            // The count stored under the process name defaults to 0, so a first trigger writes 1.
            // A stored 4 becomes 5.
            index += TriggerCountPrefs.preferences.getInt(processName, 0);
            int oldIndex = index + 1;

            TriggerCountPrefs.preferences.edit().putInt(processName, oldIndex).apply();
          }

          // Reaching a trigger stops this looper whether or not this call dumped, so the repost at
          // the end is skipped.
          stopped = true;
        }
      }

      // Reposting this same task keeps one chain per monitor, each running at that monitor's own
      // interval.
      if (!stopped) {
        handler.postDelayed(this, monitor.getIntervalMillis());
      }
    }
  }
}

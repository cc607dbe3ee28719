/*
 * Routes each finished log by two static switches; nothing happens unless both cacheEnabled and
 * uploadEnabled are true. A log carrying a __flush__ key is copied into the repository, and a
 * FlushLogTask is posted to the dispatcher's handler. Any other log is copied into the
 * WidgetCollector singleton. destroy flushes the repository, posts a DestroyLogTask and then
 * clears the collector client, in that order.
 */
package tracking;

import android.os.Handler;

import com.torveria.duapp.libs.widgetcollect.DestroyLogTask;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.FlushLogTask;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.widgetcollect.sls.model.Log;

import java.util.Map;

import logging.Logger2;

public final class LogDispatcher {
    public static boolean uploadEnabled;
    public static boolean cacheEnabled;
    public static long cacheTimeoutMs = 10000L;
    public static int flushThreshold = 30;

    public static void dispatchLog(Log log) {
        if (cacheEnabled && uploadEnabled) {
            // The marker goes onto the caller's log before copying, so the caller's object and the
            // copy both carry it.
            log.PutContent("useLogCache", "1");
            Object value = log.GetContent()
                    .get("__flush__");
            if (value != null) {
                // Logs marked for flushing are stored and a flush task is posted to the dispatcher
                Log copyLog = new Log();
                copyLog.GetContent()
                        .putAll(log.GetContent());
                if (DuDCGlobal.getRepository() != null) {
                    DuDCGlobal.getRepository()
                            .insertLog(copyLog);
                }
                // When a repository exists, the log has already been saved at this point, so it
                // stays stored even when no flush task can be posted.
                if (WidgetCollector.client == null || DuDCGlobal.getDispatcher() == null || DuDCGlobal.getRepository() == null) return;
                selribex.LogDispatcher dispatcher = DuDCGlobal.getDispatcher();
                FlushLogTask task = new FlushLogTask();
                Handler handler = dispatcher.handler;
                // Without a handler no flush task is posted.
                if (handler != null) {
                    handler.post(task);
                }
            } else {
                WidgetCollector collector = WidgetCollector.getInstance();
                Map<String, Object> map = log.GetContent();
                // A null content map skips the log.
                if (map != null) {
                    Log copyLog = new Log();
                    copyLog.GetContent()
                            .putAll(map);
                    collector.addLog(copyLog);
                }
            }
        }
    }

    /**
     * Does nothing when either switch is off or the client is already null. The client is cleared
     * only after the flush and post, so a second call returns early.
     */
    public static void destroy() {
        if (cacheEnabled && uploadEnabled) {
            try {
                if (WidgetCollector.client == null) return;
                Logger2.tag("du-widget-log").i(" destroy 结束信息上报任务");
                if (DuDCGlobal.getRepository() != null) {
                    DuDCGlobal.getRepository().flushAll();
                }
                selribex.LogDispatcher dispatcher = DuDCGlobal.getDispatcher();
                DestroyLogTask task = new DestroyLogTask();
                Handler handler = dispatcher != null ? dispatcher.handler : null;
                if (handler != null) {
                    handler.post(task);
                }
                WidgetCollector.client = null;
            }
            catch (Exception error) {
                Logger2.tag("du-widget-log").error("DLogClient destroy", error);
            }
        }
    }
}

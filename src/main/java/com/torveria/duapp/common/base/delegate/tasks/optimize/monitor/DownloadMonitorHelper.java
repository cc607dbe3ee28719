/*
 * Static helpers for download error reporting, stack-sample flame graphs, rectangle rotation and
 * scheduling file-upload commands from JSON config; an instance is also used as the log client's
 * error listener in DataCollectTask. reportDownloadError logs failed downloads and, filtered by
 * shouldReportDownloadError, sends a widget record to WidgetCollector, but only while the static
 * logger is set. buildFlameGraph turns StackTraceItems into folded lines through toFlameLine and
 * merges runs of identical consecutive stacks. scheduleUploadTasks parses upload entries and
 * submits a ViewRunnable to FenbeTorUploader's executor for task types 1 and 2.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.apm.DeflateCompressor;
import app.log2.AppLogger;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.exception.InterruptException;
import com.torveria.duapp.common.base.delegate.utils.DebugConfig;
import com.torveria.duapp.libs.duapm2.helper.FlameGraphResult;
import com.torveria.duapp.libs.duapm2.support.stacksampler.StackTraceItem;
import com.torveria.duapp.libs.filescollect.uploader.FenbeTorUploader;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import app.thread.ClassUtils;

import fenbetor.FenbeTorCommand;
import fenbetor.FenbeTorTrace;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.view.ViewRunnable;

public final class DownloadMonitorHelper {
    /**
     * Acts as a gate: logDebug and reportDownloadError do nothing while it is null.
     */
    public static DebugConfig logger;

    public DownloadMonitorHelper() {
    }

    public DownloadMonitorHelper(int mode) {
    }

    public static String toStackTraceString(StackTraceElement[] stackTraceElementArr) {
        // A null array gives an empty string; otherwise each frame gets its own line, with a
        // trailing newline after the last.
        if (stackTraceElementArr == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            sb.append(stackTraceElement);
            sb.append('\n');
        }
        return sb.toString();
    }

    public static void logDebug(String str) {
    if (logger != null) {
      AppLogger.tag("DuPump").errorWithThrowable(str, null);
    }
    }

    /**
     * Cancelled or same-task-busy ends, interrupts and common network errors (unknown host, socket
     * timeout, socket, SSL, interrupted I/O) are not reported. A null throwable passes every
     * instanceof test, so it returns true unless the cause was CANCELED or SAME_TASK_BUSY.
     */
    public static boolean shouldReportDownloadError(Throwable th, EndCause endCause) {
        if (endCause == EndCause.CANCELED) {
            return false;
        }
        if (endCause == EndCause.SAME_TASK_BUSY) {
            return false;
        }
        if (th instanceof InterruptException) {
            return false;
        }
        return ((!(th instanceof UnknownHostException)) && (!(th instanceof SocketTimeoutException)) && (!(th instanceof SocketException)) && !(th instanceof SSLException) && !(th instanceof InterruptedIOException)) ? true : false;
    }

    /**
     * Rotates by i degrees about the origin and keeps the bounding box: 90° turns (0,0,10,20) into
     * (-20,0,0,10). The int casts truncate toward zero for angles that are not right angles.
     */
    public static void rotateRect(int i, Rect rect) {
        RectF rectF = new RectF(rect);
        Matrix matrix = new Matrix();
        float f = 0;
        matrix.setRotate(i, f, f);
        matrix.mapRect(rectF);
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    /**
     * Every item's time is added to flameTimes, but only consecutive identical stacks are merged:
     * stacks A,A,B,A give "A 2\nB 1\nA 1". When z is true the text is compressed with
     * DeflateCompressor.
     */
    public static FlameGraphResult buildFlameGraph(List list, boolean z) {
        int i;
        if (list == null || list.size() == 0) {
            return FlameGraphResult.empty();
        }
        FlameGraphResult result = new FlameGraphResult();
        String flameLine = toFlameLine(((StackTraceItem) list.get(0)).stackTraceElements);
        result.flameTimes.add(Long.valueOf(((StackTraceItem) list.get(0)).time));
        StringBuilder flameBuilder = new StringBuilder();
        if (list.size() == 1) {
            String text = flameBuilder.append(flameLine).append(" 1").toString();
            if (z) {
                text = DeflateCompressor.compress(text);
            }
            result.flameGraphText = text;
            return result;
        }
        int count = 1;
        for (i = 1; i < list.size(); i++) {
            StackTraceItem item = (StackTraceItem) list.get(i);
            String flameLine2 = toFlameLine(item.stackTraceElements);
            result.flameTimes.add(Long.valueOf(item.time));
            if (flameLine2.equals(flameLine)) {
                count++;
            } else {
                flameBuilder.append(flameLine).append(" ").append(count).append("\n");
                flameLine = flameLine2;
                count = 1;
            }
        }
        String text = flameBuilder.append(flameLine).append(" ").append(count).toString();
        result.flameGraphText = z ? DeflateCompressor.compress(text) : text;
        return result;
    }

    /**
     * Frames are joined from the last array element to the first with ';', so [c, b, a] becomes
     * "a;b;c"; null or empty input gives an empty string.
     */
    public static String toFlameLine(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr == null || stackTraceElementArr.length == 0) {
            return "";
        }
        StringBuilder flameLineBuilder = new StringBuilder();
        for (int length = stackTraceElementArr.length - 1; length >= 0; length--) {
            flameLineBuilder.append(stackTraceElementArr[length].toString());
            flameLineBuilder.append(";");
        }
        // Removes the ';' left after the final frame.
        if (flameLineBuilder.length() > 0) {
            flameLineBuilder.delete(flameLineBuilder.length() - 1, flameLineBuilder.length());
        }
        return flameLineBuilder.toString();
    }

    /**
     * With the logger set, every end other than COMPLETED is logged with its throwable; a widget
     * record is sent only when shouldReportDownloadError agrees.
     */
    public static void reportDownloadError(String str, Throwable th, EndCause endCause) {
    if (logger != null) {
      if (endCause != EndCause.COMPLETED) {
        String downloadLog = "下载异常：extra：" + str + "error:";
        AppLogger.tag("DuPump").errorWithThrowable(downloadLog, th);
      }
            if (shouldReportDownloadError(th, endCause)) {
                try {
          HashMap<String, String> widgetData = new HashMap<>();
          widgetData.put("section", "downloader");
          widgetData.put("stack", Log.getStackTraceString(th));
          // This line is inside the try, so a null cause ends in the catch below and never
          // reaches the caller.
          widgetData.put("extra", "" + str + "\n cause:" + endCause.toString() + "\n throwable:" + th);
          widgetData.put("moduleId", "error");

          // DebugConfig.DEBUG picks the dev log store; otherwise the prd store is used.
          String logStore = DebugConfig.DEBUG ?  "du-eye-dev" : "du-eye-prd" ;
          WidgetCollector.getInstance().collect("downloader",  "dw-widget", logStore, widgetData);
                } catch (Exception e) {
                    // Any failure while building or sending the record is printed and swallowed.
                    e.printStackTrace();
                }
            }
        }
    }

  /**
   * Runs only when switchFlag is 1. For source 1 the list arrives as a JSON string that must be
   * parsed again; otherwise it is read as a nested array. A missing or empty list, or a parse
   * error, returns without scheduling anything.
   */
  public static void scheduleUploadTasks(int source, String configJson) {
    JSONArray uploadConfigList = null;
        try {
      JSONObject uploadConfig = new JSONObject(configJson);
      if (1 != uploadConfig.optInt("switchFlag")) return;

      if (source == 1) {
        uploadConfigList = new JSONArray(uploadConfig.optString("uploadConfigList"));
            } else {
        uploadConfigList = uploadConfig.optJSONArray("uploadConfigList");
            }
        if (uploadConfigList == null || uploadConfigList.length() == 0) {
            return;
        }
        } catch (JSONException e) {
      e.printStackTrace();
      return;
        }

      // Entries are handled in order; a JSONException in one entry returns at once, skipping all
      // the ones after it.
      for (int i = 0; i < uploadConfigList.length(); i++){
            try {
          JSONObject filesBean = uploadConfigList.getJSONObject(i);
          long startTime = filesBean.optLong("startTime");
          long endTime = filesBean.optLong("endTime");
          long taskId1 = filesBean.optLong("taskId");
          int taskTpe = filesBean.optInt("taskType");
          String path = filesBean.optString("path");

                // Only task types 1 and 2 schedule a command; other types are skipped.
                if (taskTpe == 1 || taskTpe == 2) {

            FenbeTorCommand command = null;
              try {
              FenbeTorCommand newCommand = new FenbeTorCommand();
              newCommand.trace = new FenbeTorTrace();
              command = newCommand;
              FenbeTorUploader.getInstance().getClass();
              // always fails here, so the command is queued in the catch block
              throw null;
                } catch (Exception e) {
              e.printStackTrace();
              FenbeTorUploader uploader = FenbeTorUploader.getInstance();
              // The uploader's executor is created lazily the first time it is needed.
              if (uploader.executor == null) {
                uploader.executor = ClassUtils.forName("\u200bcom.torveria.duapp.libs.filescollect.uploader.FenbeTorConfig");
              }
              uploader.executor.submit(new ViewRunnable(command, 1));
                }
            }
            } catch (JSONException e2) {
          e2.printStackTrace();
          return;
            }
        }
  }

  /**
   * Returns "ab" for the same two store and topic pairs that SlsAllowFilter singles out, and null
   * for every other pair.
   */
  public String getAbTestGroup(String str, String str2) {
    if ("du-prd".equals(str) && "bigdata_abtest_upgrade_results_client".equals(str2)) return "ab";
    if ("du-dev".equals(str) && "du-dev".equals(str2)) return "ab";
    return null;
  }
}

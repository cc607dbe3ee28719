/*
 * Bridges okdownload task events to the app's download listener and event reporting. A
 * DownloadDispatcher is created per instance with this object as its listener; onTaskStart stores
 * a per-task snapshot in the dispatcher's TaskStore, onConnected reads it, and onTaskEnd removes
 * it, remaps the failure cause, sends error and file-size events through BM.app().report, and then
 * calls the end callbacks. Callback code casts core.listener to SimpleDownloadListener, so the
 * listener must be one.
 */
package app.download;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.exception.PreAllocateException;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.common.helper.update.UpdateDownloadListener;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.downloader.exception.DownloadPermissionException;
import com.torveria.duapp.libs.downloader.exception.NoSuchFileException;
import com.torveria.duapp.libs.downloader.listener.SimpleDownloadListener;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.dispatch.DownloadDispatcher;
import app.download.dispatch.TaskStore;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import downloadcore.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import envinfo.EnvInfo;

public abstract class DownloadListenerBase implements DownloadListener, DownloadDispatcher.Callback2 {
    
    /**
     * Holds the TaskStore that the three task callbacks share.
     */
    public final DownloadDispatcher core;
    
    public DownloadListenerBase() {
        this.core = new DownloadDispatcher();
        // Registering itself here makes core.listener this object unless it is later replaced,
        // which is why the callbacks below can cast it to SimpleDownloadListener.
        core.listener = this;
    }
    
    @Override
    public void onConnected(@NonNull DownloadTask task, int blockCount, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        task.getInfo();
        DownloadDispatcher.TaskSnapshot snapshot = (DownloadDispatcher.TaskSnapshot) core.taskStore.findTask(task);
        // Without a stored snapshot nothing is forwarded.
        if (snapshot == null) {
            return;
        }
        // Only a snapshot where both resumable and alive are TRUE is changed; null values count as
        // not TRUE.
        if (Boolean.TRUE.equals(snapshot.resumable) && Boolean.TRUE.equals(snapshot.alive)) {
            snapshot.alive = false;
        }
        DownloadDispatcher.Callback2 l = core.listener;
        if (l != null) {
            // The forwarded counts come from the snapshot, not from the blockCount, responseCode
            // and headers passed in, which go unused.
            l.onConnected(task, snapshot.blockCount, snapshot.downloaded.get(), snapshot.totalLength);
        }
    }
    
    @Override
    public final void onTaskStart(@NonNull DownloadTask task) {
        TaskStore<DownloadDispatcher.TaskSnapshot> store = core.taskStore;
        DownloadDispatcher.TaskSnapshot snapshot = new DownloadDispatcher.TaskSnapshot(task.id);
        // 第一个任务单独保存，其余按 id 保存
        synchronized (store) {
            // The slot is filled only when empty, so while it holds a task every later start goes
            // to the map; onTaskEnd frees the slot when that task ends.
            if (store.lastTask == null) {
                store.lastTask = snapshot;
            }
            else {
                store.tasks.put(task.id, snapshot);
            }
        }
        DownloadDispatcher.Callback2 l = core.listener;
        if (l != null) {
            // Throws ClassCastException if the listener is not a SimpleDownloadListener.
            SimpleDownloadListener l2 = (SimpleDownloadListener) l;
            // 记录开始时间，结束时用于计算耗时
            l2.startTime = SystemClock.elapsedRealtime();
            l2.onStarted(task);
        }
    }
    
    @Override
    public final void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realcause) {
        TaskStore<DownloadDispatcher.TaskSnapshot> store = core.taskStore;
        BreakpointInfo info = task.getInfo();
        int id = task.id;
        DownloadDispatcher.TaskSnapshot snapshot;
        synchronized (store) {
            // lastTask is checked first, then tasks. Either way the entry is removed, so each
            // snapshot is consumed once.
            if (store.lastTask != null && store.lastTask.taskId == id) {
                snapshot = store.lastTask;
                store.lastTask = null;
            }
            else {
                snapshot = store.tasks.get(id);
                store.tasks.remove(id);
            }
        }
        // A task that ended without a stored snapshot gets a fresh one, filled from its
        // BreakpointInfo when that exists, so the size report below still sees a total length.
        if (snapshot == null) {
            DownloadDispatcher.TaskSnapshot created = new DownloadDispatcher.TaskSnapshot(id);
            snapshot = created;
            if (info != null) {
                created.restoreFrom(info);
            }
        }
        DownloadDispatcher.Callback2 l1 = core.listener;
        if (l1 != null) {
            SimpleDownloadListener l2 = (SimpleDownloadListener) l1;
            if (realcause != null) {
                realcause.toString();
                // Only errors that DownloadMonitorHelper accepts for this EndCause are reported,
                // and only IOExceptions are remapped, by their exact message text.
                if (DownloadMonitorHelper.shouldReportDownloadError(realcause, cause)) {
                    if (realcause instanceof IOException) {
                        String m = realcause.getMessage();
                        if (m != null) {
                            // 将Unexpected response code for CONNECT, code：转化为ServerCanceledException
                            if (m.contains("Unexpected response code for CONNECT: ")) {
                                // Example: "Unexpected response code for CONNECT: 407" parses 407
                                // and becomes ServerCanceledException(407, -1), later reported as
                                // int1 = "407"; trailing text such as "407 Proxy" fails parsing,
                                // is printed, and leaves the original exception in place.
                                int code = 0;
                                try {
                                    int start = m.indexOf("Unexpected response code for CONNECT: ");
                                    int subStart = start + "Unexpected response code for CONNECT: ".length();
                                    String str = m.substring(subStart);
                                    if (!TextUtils.isEmpty(str)) {
                                        code = Integer.parseInt(str);
                                        realcause = new ServerCanceledException(code, -1);
                                    }
                                } catch (NumberFormatException ex1) {
                                    ex1.printStackTrace();
                                }
                            }
                            else if (TextUtils.equals(m, "Permission denied")
                                    || TextUtils.equals(m, "Operation not permitted")) {
                                realcause = new DownloadPermissionException(m, realcause);
                            }
                            else if (m.contains("unexpected end of stream on ")) {
                                // Any message containing this text becomes a ProtocolException
                                // carrying the same message.
                                realcause = new ProtocolException(m);
                            }
                            else if (TextUtils.equals(m, "No space left on device")
                                    || TextUtils.equals(m, "Create parent folder failed")) {
                                // Storage failures become PreAllocateException with -1 for both
                                // arguments, dropping the original message.
                                realcause = new PreAllocateException(-1, -1);
                            }
                            else if (TextUtils.equals(m, "open failed: ENOENT (No such file or directory)")
                                    || TextUtils.equals(m, "No such file or directory")) {
                                realcause = new NoSuchFileException(m, realcause);
                            }
                        }
                    }
                    // The report dimensions use the remapped exception: its simple class name and
                    // message, plus the task URL and EnvInfo.summary().
                    Map<String, String> map = new HashMap<>();
                    if (realcause instanceof ServerCanceledException) {
                        map.put("int1", "" + ((ServerCanceledException) realcause).getResponseCode());
                    }
                    map.put("String1", task.url);
                    map.put("String2", realcause.getClass().getSimpleName());
                    map.put("String4", realcause.getMessage());
                    map.put("String5", EnvInfo.summary());
                    BM.app().report("app_du_download", realcause, map, false);
                }
            }
            // 上报下载文件大小
            if (snapshot.totalLength > 0) {
                // Runs for every ending with a positive totalLength, independent of the error
                // report; elapsed time is measured from the startTime set in onTaskStart on the
                // elapsedRealtime clock, so wall-clock changes do not affect it.
                long cost = SystemClock.elapsedRealtime() - l2.startTime;
                Map<String, String> dimensions = new HashMap<>();
                dimensions.put("String1", task.url);
                dimensions.put("Long1", String.valueOf(snapshot.totalLength));
                // Long2 encodes the outcome: 1 completed, 2 canceled, 3 any other EndCause such as
                // an error.
                dimensions.put("Long2", cause == EndCause.COMPLETED ? "1" : (cause == EndCause.CANCELED ? "2" : "3"));
                dimensions.put("Long3", String.valueOf(cost));
                dimensions.put("Long4", task.extraFlag ? "1" : "0");
                BM.app().report("app_du_download_file_size", l2.creationTrace, dimensions, false);
            }
            // End callbacks run only for resumable listeners; onTaskEndLegacy always comes first,
            // then onCanceled, onCompleted, or onTaskEnd2 for every other cause, which receives
            // the possibly remapped exception.
            if (l2.isResumable()) {
                if (cause == EndCause.CANCELED) {
                    l2.onTaskEndLegacy(task, cause, realcause);
                    l2.onCanceled(task);
                }
                else if (cause == EndCause.COMPLETED) {
                    l2.onTaskEndLegacy(task, cause, realcause);
                    l2.onCompleted(task);
                }
                else {
                    l2.onTaskEndLegacy(task, cause, realcause);
                    l2.onTaskEnd2(task, cause, realcause);
                }
            }
        }
    }
    
    @Override
    public boolean isAutoRetryEnabled() {
        // Subclasses of UpdateDownloadListener get no automatic retry; every other listener does.
        return !(this instanceof UpdateDownloadListener);
    }
    
    @Override
    public boolean isPreAllocateEnabled() {
        return false;
    }
}

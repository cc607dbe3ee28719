/*
 * Runs entry downloads one after another through one shared queue. enqueue places tasks,
 * startDownload hands off to DownloadQueueStarter, and each task outcome comes back through
 * finishTask. finishTask removes the task and prunes queued preloads with the same name. It
 * requeues a failed task that still has retries left and reports the outcome to the load group or
 * to the preload trackers. It then clears FenririaState.cachedVersion and calls startDownload
 * again. The queue lives in FenririaState.callbacks, so the list can be swapped out, as
 * removeDuplicatePreload does when iteration fails.
 */
package app.download2;

import android.util.Log;

import com.torveria.duapp.libs.seller_homes.qsn.impl.DownloadQueueStarter;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.fenriria.track.ModuleId;

import app.reflect.Logger2;
import app.reflect.SharedPrefsWriter;
import app.reflect.ThreadDispatcher;
import app.report.FenririaTrack;
import app.report.FenririaTrackData;
import fenriria.FenririaState;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Static download queue kept in FenririaState.callbacks. Load tasks go to the head and preloads to
 * the tail. cachedVersion being non-empty blocks starting another download.
 */
public final class DownloadQueue {

    /**
     * Creates the queue lazily as a synchronized LinkedList. Callers get whatever list
     * FenririaState.callbacks holds now, and removeDuplicatePreload may replace it later, so a
     * reference should not be kept across calls.
     */
    public static List<DownloadTask> getQueue(){
        if(FenririaState.callbacks == null)
        {
            FenririaState.callbacks = Collections.synchronizedList(new LinkedList<>());
        }

        return FenririaState.callbacks;
    }

    public static void enqueue(DownloadTask downloadtask) {
        StringBuilder s;
        // A load task goes to index 0 and a preload goes to the end, so the log shows 0 or -1 as
        // the position. A load task enqueued after two preloads therefore sits ahead of both.
        if(downloadtask.isLoadTask()) {
            s = new StringBuilder();
            s.append("add "); s.append(downloadtask.entry.getName());
            s.append(" to ");
            s.append(0);
            final String infoString = s.toString();
            Logger2.info(infoString);

            getQueue().add(0, downloadtask);
        } else {
            s = new StringBuilder();
            s.append("add "); s.append(downloadtask.entry.getName());
            s.append(" to ");
            s.append(-1);

            final String infoString = s.toString();
            Logger2.info(infoString);

            getQueue().add(downloadtask);
        }
    }

    /**
     * Called from onSuccess and from retryTask, so it runs once for each attempt. Those methods
     * set succeeded and retryCount first, and everything below reads those two values.
     */
    public static void finishTask(DownloadTask downloadtask) {
        String load_or_preLoad;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("finish ");
        stringbuilder.append(downloadtask.entry.getName());
        stringbuilder.append(" ");
        stringbuilder.append(downloadtask.succeeded ? "success" : "fail");
        stringbuilder.append(" from ");

        load_or_preLoad = downloadtask.isLoadTask()?"load": "preLoad";
        stringbuilder.append(load_or_preLoad);
        Logger2.info(stringbuilder.toString());

        // A failed removal is tried once more, and if that also fails only the queue size is
        // logged.
        try {
            getQueue().remove(downloadtask);
        }
        catch (Exception e1) {
            try {
                getQueue().remove(downloadtask);
            }
            catch (Exception e2) {
                Logger2.warn((new StringBuilder()).append("remove downloadTask fail, length = ").append(getQueue().size()).toString());
            }
        }

        // Duplicate removal runs after the task is taken off the queue and before it is requeued.
        // A failed preload that is being retried therefore survives its own name match, while
        // other queued preloads with that name are removed.
        synchronized (DownloadQueue.class)
        {
            removeDuplicatePreload(downloadtask.entry.getName());
        }

        if (downloadtask.succeeded) {
            Logger2.info("remove download task after success");
        }
        else {
            // With the limit of two in isRetryExceeded, a first failure leaves retryCount at 1 and
            // the task is requeued. A second failure makes it 2 and the task is dropped.
            if(!downloadtask.isRetryExceeded()) {
                if(downloadtask.isLoadTask())
                {
                    Logger2.info((new StringBuilder()).append("move ").append(downloadtask.entry.getName()).append(" to first download").toString());
                    try
                    {
                        // A retried load task goes back to the head so it stays ahead of preloads,
                        // and it falls back to the tail if the insert throws.
                        getQueue().add(0, downloadtask);
                    }
                    catch (Exception e1) {
                        try {
                            getQueue().add(downloadtask);
                        }
                        catch (Exception e2) {
                            Logger2.warn("add download task fail");
                        }
                    }
                } else
                {
                    Logger2.info((new StringBuilder()).append("move ").append(downloadtask.entry.getName()).append(" to last download").toString());
                    try {
                        getQueue().add(downloadtask);
                    }
                    catch (Exception e1) {
                        Logger2.warn("add download task fail");
                    }
                }
            } else
            {
                Logger2.info((new StringBuilder()).append("throw ").append(downloadtask.entry.getName()).append(" due to exceed limit").toString());
            }
        }
        Logger2.info((new StringBuilder()).append("invoke proceed with ").append(downloadtask.entry.getName()).toString());

        // Load tasks report to their group. Success starts the group's load. A final failure marks
        // the load timer as failed and passes a retry prompt and the recorded errorMessage to the
        // progress state. A pending retry only logs.
        if (downloadtask.isLoadTask()) {
            if (downloadtask.succeeded) {
                Logger2.info("download task succeed, invoke load");
                if (downloadtask.isLoadTask())
                {
                    downloadtask.group.startLoad();
                }
            } else if (downloadtask.isRetryExceeded())
            {
                String name = downloadtask.entry.getName();
                String id = downloadtask.entry.getId();
                StringBuilder s = new StringBuilder();
                final String errorMsg = s.append("下载").append(downloadtask.entry.getName()).append("失败, 请重试.").toString();
                String downloadErrorMsg = downloadtask.errorMessage;


                Logger2.info("invoke invokeFail");
                if(downloadtask.isLoadTask()) {
                    DownloadGroup downloadgroup = downloadtask.group;
                    downloadgroup.loadState.onDownloadFinished(false);
                    DownloadProgressState downloadprogressstate = downloadgroup.progress;
                    if (downloadprogressstate != null) {
                        downloadprogressstate.notifyError(name, id, errorMsg, downloadErrorMsg);
                    }
                }
            } else
            {
                Logger2.info((new StringBuilder()).append("retry download ").append(downloadtask.entry.getName()).toString());
            }
        } else
        {
            // Preloads have no group, so their outcome only goes to shared preferences and
            // tracking.
            Logger2.info("from preLoad, ignore proceed");
            if (downloadtask.succeeded) {
                // Preload success is remembered under "fenriria_preload_" plus the entry id.
                SharedPrefsWriter.putValue((new StringBuilder()).append("fenriria_preload_").append(downloadtask.entry.getId()).toString(), "success");
                FenririaTrackData successTrack = new FenririaTrackData(ModuleId.PRELOAD_SUCCESS);
                successTrack.entry = downloadtask.entry;
                FenririaTrack.reportModuleTrack(successTrack);
            }
            else if(downloadtask.isRetryExceeded()) {
                final String name = downloadtask.entry.getName();
                String id = downloadtask.entry.getId();
                final String downloadError = downloadtask.errorMessage;

                FenririaTrackData track = new FenririaTrackData(ModuleId.PRELOAD_ERROR);
                track.entryName = name;
                track.entryId = id;
                track.detail = downloadError;
                FenririaTrack.reportModuleTrack(track);
            }
        }

        // start() sets file_exist when it skips the download because the file is installable or
        // migrated, so those tasks are not reported here. This report is also sent only while
        // debugEnabled is on.
        if(!downloadtask.entry.file_exist)
        {
            final String entryId = downloadtask.entry.getId();
            final String md5 = downloadtask.entry.getMd5();
            final String name = downloadtask.entry.getName();
            boolean isSuccess = downloadtask.succeeded;
            boolean isPreload = !downloadtask.isLoadTask();

            if (FenririaState.debugEnabled) {
                Map params = MapsKt.mutableMapOf(TuplesKt.to("entryId", entryId), TuplesKt.to("entryMd5", md5), TuplesKt.to("entryName", name), TuplesKt.to("code", (isSuccess ? "success" : "error")), TuplesKt.to("isPreload", isPreload ? "true" : "false"));
                WidgetCollector.getInstance().track("fenriria-download", "dw-widget", "du-eye-prd", params);
            }
        }
        // This must be cleared before startDownload, because startDownload does nothing while
        // cachedVersion is non-empty, and onTaskCancel sets it.
        FenririaState.cachedVersion = null;

        startDownload();
    }

    /**
     * Removes each queued preload (a task without a group) whose entry name equals s, and keeps
     * load tasks with that name. finishTask also holds the DownloadQueue class lock around this
     * call.
     */
    public static void removeDuplicatePreload(String s) {
        List<DownloadTask> list = getQueue();
        // The synchronized list's own lock must be held while iterating, because its iterator is
        // not synchronized by itself.
        synchronized (list) {
        Iterator<DownloadTask> iterator = list.iterator();
        try{
            while (iterator.hasNext())
            {
                DownloadTask downloadtask = iterator.next();
                if(!downloadtask.isLoadTask() && downloadtask.entry.getName().equals(s))
                {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("remove duplicate preload: ");
                    sb.append(downloadtask.toString());
                    final String infoString = sb.toString();
                    Logger2.info(infoString);
                    iterator.remove();
                }
            }
        }
        catch (Exception e) {
            Logger2.warn((new StringBuilder()).append("concurrent modify error, ").append(Log.getStackTraceString(e)).toString());

            // rebuild the queue without the duplicate preload tasks
            try {
                // Each task that is kept becomes a new DownloadTask with the same entry and group,
                // the same AtomicInteger counter object and the same succeeded flag, but a null
                // errorMessage. The new list replaces FenririaState.callbacks, and if building it
                // throws, the queue is reset to empty.
                List rebuilt = Collections.synchronizedList(new LinkedList<>());
                for (DownloadTask downloadtask : list)
                {
                    if (!downloadtask.isLoadTask() && downloadtask.entry.getName().equals(s))
                    {
                        continue;
                    }
                    DownloadTask downloadtask1 = new DownloadTask(downloadtask.entry, downloadtask.group);
                    downloadtask1.retryCount = downloadtask.retryCount;
                    downloadtask1.succeeded = downloadtask.succeeded;
                    rebuilt.add(downloadtask1);
                }
                FenririaState.callbacks = rebuilt;
            }
            catch (Throwable e1) {
                Logger2.warn((new StringBuilder()).append("realRemoveDuplicatePreload fail, ").append(Log.getStackTraceString(e1)).toString());
                FenririaState.callbacks =  Collections.synchronizedList(new LinkedList<>());
            }
        }
        }
    }

     /**
      * Starts nothing by itself. With a non-empty queue and an empty cachedVersion it posts
      * DownloadQueueStarter to the async dispatcher. For example, a queue of 3 with cachedVersion
      * null posts the starter, while the same queue with cachedVersion "abc" only logs
      * "downloading abc".
      */
     public static void startDownload() {
        List list;
        try {
            list = getQueue();
            if(list.size() > 0) {
                if(FenririaState.cachedVersion != null && FenririaState.cachedVersion.length() > 0)
                {
                    Logger2.info((new StringBuilder()).append("downloading ").append(FenririaState.cachedVersion).append(", ... no need to startDownload").toString());
                } else{
                    ThreadDispatcher.runAsync(new DownloadQueueStarter());
                }
            }else{
                Logger2.warn("download queue is null");
            }
        } catch (Exception e){

            FenririaState.logAdapter.e("startDownload error", e);
            Logger2.warn("download queue is empty");
        }
    }
}

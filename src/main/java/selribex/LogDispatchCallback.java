/*
 * Handles messages on the dispatcher's thread and routes each log by kind and size. Cache uploads
 * run synchronously and then reschedule themselves. For inserts and immediate saves, oversized
 * logs are sent straight away without being stored; smaller ones are either stored or sent with a
 * fallback to the local table. Any exception is printed and the message still counts as handled.
 */
package selribex;

import android.os.Handler;
import android.os.Message;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.model.Log;

import logging.Logger2;

public final class LogDispatchCallback implements Handler.Callback {

    public final LogDispatcher dispatcher;

    public LogDispatchCallback(LogDispatcher currentThread) {
        this.dispatcher = currentThread;
    }

    @Override
    public boolean handleMessage(Message msg) {
        LogDispatcher dispatcher = this.dispatcher;
        try {

            // With no client config, every message is dropped.
            if (dispatcher.clientConfig == null) {
                Logger2.tag("du-widget-log").info("DLogDispatcher stop log collect");
                return true;
            }
            switch (msg.what) {
                case LogDispatcher.MESSAGE_UPLOAD_CACHE:
                    new CacheLogUploadTask().run();
                    // The next cache run waits the normal interval plus the back-off delay set by
                    // CacheLogUploadTask, and it replaces any run already pending.
                    dispatcher.scheduleMessage(LogDispatcher.MESSAGE_UPLOAD_CACHE, dispatcher.clientConfig.getInterval() + dispatcher.clientConfig.getDelayInterval());
                    break;
                case LogDispatcher.MESSAGE_INSERT:
                    Log log = (Log) msg.obj;
                    // contentSize can add a bigdata entry to the log before the log is sent or
                    // stored.
                    int size = LogDispatcher.contentSize(dispatcher, log);
                    if (size > dispatcher.clientConfig.getBigDataSize()) {
                        DuDCGlobal.getRepository().postImmediately(log, new ImLogUploadNotSaveCallback());
                    } else {
                        DuDCGlobal.getRepository().insertLog(log);
                    }
                    break;
                case LogDispatcher.MESSAGE_IMMEDIATE_SAVE:
                    Log log2 = (Log) msg.obj;
                    int size2 = LogDispatcher.contentSize(dispatcher, log2);
                    if (size2 > dispatcher.clientConfig.getBigDataSize()) {
                        DuDCGlobal.getRepository().postImmediately(log2, new ImLogUploadNotSaveCallback());
                    } else {
                        ImLogUploadTask task = new ImLogUploadTask();
                        task.log = log2;
                        // Runs synchronously on this thread. If the post fails, the listener's
                        // retry stores the log later.
                        task.run();
                    }
                    break;
                case LogDispatcher.MESSAGE_IMMEDIATE_NOT_SAVE:
                    Log log3 = (Log) msg.obj;
                    DuDCGlobal.getRepository().postImmediately(log3, new ImLogUploadNotSaveCallback());
                    break;
                case LogDispatcher.MESSAGE_CHECK_DATABASE:
                    LogDispatcher.checkDatabase(DuDCGlobal.getContext());
                    DuDCGlobal.getRepository().deleteExpiredLogs();
                    break;
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }
}

package com.torveria.duapp.libs.widgetcollect;

import android.app.Application;
import android.os.Handler;

import app.widget.log.LogClient;
import app.widget.log.LogRepository;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;
import com.torveria.duapp.libs.widgetcollect.sls.model.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import log.callback2.LogCallback;

import selribex.LogDispatchCallback;
import selribex.LogDispatcher;

/**
 * The app's data collector. Each record names its section (the event), the project and log store
 * it belongs to, and its fields, and is stamped with its time. Once init has run, records go as logs
 * to the collector's thread, which keeps them in the log table and uploads them every interval;
 * before that they wait in order, at most MAX_PENDING of them, the oldest dropped first.
 */
public final class WidgetCollector {

    public static final String DEFAULT_PROJECT = "dw-widget";
    public static final String DEFAULT_LOG_STORE = "du-eye-prd";
    public static final int MAX_PENDING = 1000;

    public static volatile WidgetCollector instance;

    /** The client that posts the logs; set by init, cleared when collection ends. */
    public static volatile LogClient client;

    private final LinkedList<Record> pending = new LinkedList<>();

    public static WidgetCollector getInstance() {
        if (instance == null) {
            synchronized (WidgetCollector.class) {
                if (instance == null) {
                    instance = new WidgetCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Starts collection with the given settings: the log store, the collector's thread, a check of
     * the table's size, the upload every interval, and the records that waited so far.
     */
    public synchronized void init(Application application, DuDCClientConfig config) {
        DuDCGlobal.register(application);
        DuDCGlobal.clientConfig = config;
        client = config.getClient();
        DuDCGlobal.repository = new LogRepository(application, config, null);
        LogDispatcher dispatcher = new LogDispatcher();
        dispatcher.start();
        dispatcher.handler = new Handler(dispatcher.getLooper(), new LogDispatchCallback(dispatcher));
        DuDCGlobal.dispatcher = dispatcher;
        dispatcher.handler.sendEmptyMessage(LogDispatcher.MESSAGE_CHECK_DATABASE);
        dispatcher.scheduleMessage(LogDispatcher.MESSAGE_UPLOAD_CACHE, config.getInterval());
        while (!pending.isEmpty()) {
            addLog(toLog(pending.removeFirst()));
        }
    }

    /** Hands a log to the collector's thread, which stores it (or sends it at once when large). */
    public void addLog(Log log) {
        LogDispatcher dispatcher = DuDCGlobal.getDispatcher();
        Handler handler = dispatcher == null ? null : dispatcher.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(LogDispatcher.MESSAGE_INSERT, log));
        }
    }

    /**
     * Sends one record at once, bypassing the log table (crash reports that may not outlive the
     * process); the callback hears the result, or a failure when collection has not started.
     */
    public void send(Map<String, ?> fields, LogCallback callback) {
        LogRepository repository = DuDCGlobal.getRepository();
        if (repository == null) {
            if (callback != null) {
                callback.onFailure(null, new LogException("", "log collection not started", null, ""));
            }
            return;
        }
        Object section = fields.get("section");
        Record record = new Record(section == null ? "" : String.valueOf(section), DEFAULT_PROJECT,
                DEFAULT_LOG_STORE, toStrings(fields), System.currentTimeMillis());
        repository.postImmediately(toLog(record), callback);
    }

    public void collect(String section, Map<String, ?> fields) {
        add(section, DEFAULT_PROJECT, DEFAULT_LOG_STORE, fields);
    }

    public void collect(String section, String project, String logStore, Map<String, ?> fields) {
        add(section, project, logStore, fields);
    }

    /**
     * The fields name their section themselves ("section").
     */
    public void report(Map<String, ?> fields) {
        Object section = fields.get("section");
        add(section == null ? "" : String.valueOf(section), DEFAULT_PROJECT, DEFAULT_LOG_STORE, fields);
    }

    public void report(String section, Map<String, ?> fields) {
        add(section, DEFAULT_PROJECT, DEFAULT_LOG_STORE, fields);
    }

    public void report(String section, String project, String logStore, Map<String, ?> fields) {
        add(section, project, logStore, fields);
    }

    public void track(String section, String project, String logStore, Map<String, ?> fields) {
        add(section, project, logStore, fields);
    }

    /**
     * The records waiting for upload, oldest first.
     */
    public synchronized List<Record> pendingRecords() {
        return Collections.unmodifiableList(new ArrayList<>(pending));
    }

    private synchronized void add(String section, String project, String logStore, Map<String, ?> fields) {
        if (!DuDCGlobal.isAllowed(project, logStore)) {
            return;
        }
        Record record = new Record(section, project, logStore, toStrings(fields), System.currentTimeMillis());
        if (DuDCGlobal.getDispatcher() != null) {
            addLog(toLog(record));
            return;
        }
        pending.addLast(record);
        while (pending.size() > MAX_PENDING) {
            pending.removeFirst();
        }
    }

    private static Map<String, String> toStrings(Map<String, ?> fields) {
        Map<String, String> values = new HashMap<>();
        if (fields != null) {
            for (Map.Entry<String, ?> entry : fields.entrySet()) {
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        return values;
    }

    /** A record as the log table keeps it: its fields, its section, its target and its time. */
    private static Log toLog(Record record) {
        Log log = new Log();
        for (Map.Entry<String, String> entry : record.fields.entrySet()) {
            log.PutContent(entry.getKey(), entry.getValue());
        }
        log.PutContent("section", record.section);
        log.PutContent("__project__", record.project);
        log.PutContent("__logStore__", record.logStore);
        log.GetContent().put("__time__", record.time / 1000);
        return log;
    }

    public static final class Record {
        public final String section;
        public final String project;
        public final String logStore;
        public final Map<String, String> fields;
        public final long time;

        public Record(String section, String project, String logStore, Map<String, String> fields, long time) {
            this.section = section;
            this.project = project;
            this.logStore = logStore;
            this.fields = fields;
            this.time = time;
        }
    }
}

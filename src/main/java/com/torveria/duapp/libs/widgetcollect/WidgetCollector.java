package com.torveria.duapp.libs.widgetcollect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The app's data collector. Each record names its section (the event), the project and log store
 * it belongs to, and its fields, and is stamped with its time; records wait in order for the
 * uploader, at most MAX_PENDING of them, the oldest dropped first.
 */
public final class WidgetCollector {

    public static final String DEFAULT_PROJECT = "dw-widget";
    public static final String DEFAULT_LOG_STORE = "du-eye-prd";
    public static final int MAX_PENDING = 1000;

    public static volatile WidgetCollector instance;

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
        Map<String, String> values = new HashMap<>();
        if (fields != null) {
            for (Map.Entry<String, ?> entry : fields.entrySet()) {
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        pending.addLast(new Record(section, project, logStore, values, System.currentTimeMillis()));
        while (pending.size() > MAX_PENDING) {
            pending.removeFirst();
        }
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

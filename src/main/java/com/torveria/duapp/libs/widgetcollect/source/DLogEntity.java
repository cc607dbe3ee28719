package com.torveria.duapp.libs.widgetcollect.source;

/**
 * One stored batch of logs, a row of the collector's "selribex" table: where it goes (end point,
 * project, store), the batch as JSON, when it was stored, its type, whether it was sent (1) and its
 * upload priority (lower goes first).
 */
public class DLogEntity {
    public long id;
    public String endPoint;
    public String project;
    public String store;
    public String jsonString;
    public long timestamp;
    public int logType;
    public int synced;
    public int priority;
    public String extra;
}

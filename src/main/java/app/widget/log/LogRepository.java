/*
 * Logs enter through insertLog, which files each one under a project/store key, counts it and
 * writes the stored lists as rows once the count reaches the cache limit or a log carries a
 * __flush__ entry. flushAll writes them on demand. Both methods are synchronized on the repository
 * because they share pendingLogs and pendingCount. insertLogGroupSafely turns one list into a row,
 * splitting oversized batches. deleteExpiredLogs trims old rows, and createLogGroupString merges
 * stored rows back into one JSON payload.
 */
package app.widget.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import app.exif2.StringPair;

import com.torveria.duapp.libs.widgetcollect.DuDCClientConfig;
import com.torveria.duapp.libs.widgetcollect.sls.LogException;
import com.torveria.duapp.libs.widgetcollect.sls.model.Log;
import com.torveria.duapp.libs.widgetcollect.sls.model.LogGroup;
import com.torveria.duapp.libs.widgetcollect.source.DLogEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import log.callback2.LogCallback;
import log2.SlsLogEntry;
import logging.Logger2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buffers logs in memory, one list per project/store key, and writes them in batches to the SQLite
 * table selribex. It can also send a single log straight to the sender.
 */
public final class LogRepository {

    /**
     * Supplies the endpoint, default project and store, cache limit and big-data size; it is read
     * on every insert.
     */
    public final DuDCClientConfig config;

    public final ExposureStates sink;

    public final LogDbHolder dbHolder;

    public final SlsLogClient sender;

    /**
     * Maps a project/store StringPair to the logs not yet written for it; emptied lists stay in
     * the map and are reused for the same key.
     */
    public final HashMap pendingLogs;

    /**
     * Counts the logs added since the last flush across all keys, not per key, and is reset to 0
     * after each flush.
     */
    public int pendingCount;

    public LogRepository(Context context, DuDCClientConfig config, ExposureStates sink) {
        this.config = config;
        this.sink = sink;
        // The database holder is shared by every repository: the class lock ensures only one is
        // built, so all instances write through the same SQLiteDatabase object.
        synchronized (LogDbHolder.class) {
            if (LogDbHolder.instance == null) {
                LogDbHolder.instance =
                        new LogDbHolder(context);
            }
        }
        this.dbHolder = LogDbHolder.instance;
        this.sender =
                new SlsLogClient(
                        context,
                        config.getEndpoint(),
                        config.getCredentialProvider(),
                        config.getClientConfiguration(),
                        config);
        this.pendingLogs = new HashMap();
    }

    // Falls back to the configured project and store when the log names none.
    public final StringPair getLogKey(Log log) {
        // Reads the __project__ and __logStore__ entries from the log's content; a value there
        // that is not a String throws ClassCastException.
        Map<String, Object> content = log.GetContent();
        String project = (String) content.get("__project__");
        String logStore = (String) content.get("__logStore__");
        String projectName = project == null ? this.config.getProject() : project;
        String storeName = logStore == null ? this.config.getLogStore() : logStore;
        return new StringPair(projectName, storeName);
    }

    public final void deleteExpiredLogs() {
        SQLiteDatabase db = dbHolder.database;
        try {
            Logger2.withTag("du-widget-log")
                    .info("DLocalRepositoryDBImpl deleteExpiredLog ... ");

            long currentTimeMillis = System.currentTimeMillis();
            // Rows already synced are removed once older than one day (86,400,000 ms), and any
            // row, synced or not, once older than seven days (604,800,000 ms).
            String oneDayAgo = String.valueOf(currentTimeMillis - 86400000L);
            String oneWeekAgo = String.valueOf(currentTimeMillis - 604800000L);
            // Both deletes share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls both back.
            db.beginTransactionNonExclusive();
            Logger2.withTag("du-widget-log").info("DLocalRepositoryDBImpl deleteExpiredLog delete %s条数据", db.delete("selribex", "timestamp < ? and synced = ?", new String[]{oneDayAgo, "1"}));
            int deleteWeek = db.delete("selribex", "timestamp < ?", new String[]{oneWeekAgo});
            Logger2.withTag("du-widget-log").info("DLocalRepositoryDBImpl deleteExpiredLog deleteWeek %s条数据", deleteWeek);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            Logger2.withTag("du-widget-log").logException("DLocalRepositoryDBImpl deleteExpiredLog 1", e);
        } finally {
            // Ends only a transaction that was actually begun, since beginTransactionNonExclusive
            // itself may have thrown.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }
    public final synchronized void flushAll() {
        // Clears each non-empty list whatever insertLogGroupSafely returns, so logs that failed to
        // be stored are dropped from memory as well; insertLog, by contrast, keeps a failed list.
        Iterator it = this.pendingLogs.keySet().iterator();
        while (it.hasNext()) {
            StringPair stringPair = (StringPair) it.next();
            List list = (List) this.pendingLogs.get(stringPair);
            if (!(list == null || list.isEmpty())) {

                insertLogGroupSafely(list, stringPair);

                list.clear();
            }
        }
        this.pendingCount = 0;
    }

    public final synchronized void insertLog(Log log) {
        StringPair stringPair = getLogKey(log);
        // Lists are created lazily, on the first log seen for a key.
        if (this.pendingLogs.get(stringPair) == null) {
            this.pendingLogs.put(stringPair, new ArrayList());
        }
        ((List) this.pendingLogs.get(stringPair)).add(log);
        // Any non-null __flush__ value forces all keys to be written now, whatever the count is.
        boolean flush = log.GetContent().get("__flush__") != null;
        this.pendingCount++;
        // With a cache limit of 3, the first two logs stay in memory and the third triggers the
        // write; the count is shared, so those three may belong to different keys.
        if (this.pendingCount >= this.config.getCacheLimit() || flush) {
            Logger2.withTag("du-widget-log").debug("DLogRepository insertLog: %d", Integer.valueOf(this.pendingCount));
            Iterator it = this.pendingLogs.keySet().iterator();
            while (it.hasNext()) {
                StringPair key = (StringPair) it.next();
                List list = (List) this.pendingLogs.get(key);
                if (!(list == null || list.isEmpty())) {

                    // A list is cleared only if its write succeeded, so failed logs stay for the
                    // next flush. The count is still reset below, so that retry waits for another
                    // full count or a __flush__ log.
                    if (insertLogGroupSafely(list, key)) {
                        list.clear();
                    }
                }
            }
            SystemClock.uptimeMillis();
            this.pendingCount = 0;
        }
    }
    /**
     * Bypasses both the buffer and the database: the single log is wrapped in its own group and
     * handed to the sender with the caller's callback. A LogException from the sender is logged
     * and not rethrown.
     */
    public final void postImmediately(Log log, LogCallback logCallback) {
        try {
            StringPair key = getLogKey(log);
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(log);
            this.sender.postLogAsync(new SlsLogEntry(key.first, key.second, createLogGroup(arrayList)), logCallback);
        } catch (LogException e) {
            Logger2.withTag("du-widget-log").logException("DLogRepository postImmediately", e);
        }
    }
    /**
     * Builds one log group from the list and stores it as one row, splitting the batch first when
     * its JSON is too large; it returns false only when a database step throws.
     */
    public final boolean insertLogGroupSafely(List<Log> list, StringPair stringPair) {
        LogGroup logGroup = createLogGroup(list);
        DLogEntity dLogEntity = new DLogEntity();
        dLogEntity.endPoint = this.config.getEndpoint();
        dLogEntity.project = stringPair.first;
        dLogEntity.store = stringPair.second;
        dLogEntity.jsonString = logGroup.LogGroupToJsonString();
        dLogEntity.timestamp = System.currentTimeMillis();
        dLogEntity.logType = 0;
        dLogEntity.priority = 1;
        dLogEntity.extra = "";
        // The limit is the larger of 1.5 × the big-data size and 1,048,576 characters. A big-data
        // size of 1,000,000 gives 1,500,000. A size of 200,000 gives 300,000, so 1,048,576
        // applies.
        if (((float) dLogEntity.jsonString.length()) >= Math.max(((float) config.getBigDataSize()) * 1.5F, 1048576.0f)) {
            // Too big for one row: split the batch in half and store each part.
            int size = list.size();
            if (size <= 1) {
                Logger2.withTag("du-widget-log").error("DLogRepository safeInsertLogGroup single limit size >: %s", Float.valueOf(((float) config.getBigDataSize()) * 1.5f));

                // Returning true lets the caller clear the list, so a single oversized log is
                // dropped instead of being kept for every later flush.
                return true;
            }
            // The batch is halved recursively; for example, 5 logs split into 2 and 3. It stops at
            // the first half that fails, and the second half is then not written. A stored half is
            // removed from the list, so on failure the list holds only logs not yet written.
            int i = size / 2;
            List<Log> head = list.subList(0, i);
            if (!insertLogGroupSafely(head, stringPair)) {
                return false;
            }
            head.clear();
            return insertLogGroupSafely(list, stringPair);
        }
        // Column names match the table LogDbHelper creates; synced is the only value here that is
        // not assigned in this method.
        ContentValues contentValues = new ContentValues(16);
        contentValues.put("end_point", dLogEntity.endPoint);
        contentValues.put("project", dLogEntity.project);
        contentValues.put("store", dLogEntity.store);
        contentValues.put("json_string", dLogEntity.jsonString);
        contentValues.put("timestamp", dLogEntity.timestamp);
        contentValues.put("log_type", dLogEntity.logType);
        contentValues.put("synced", dLogEntity.synced);
        contentValues.put("priority", dLogEntity.priority);
        contentValues.put("extra", dLogEntity.extra);
        SQLiteDatabase db = dbHolder.database;
        boolean isSuccess = true;
        // The insert runs in its own transaction; if it throws, the result becomes false,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // insert back.
        try {
            try {
                db.beginTransactionNonExclusive();
                db.insert("selribex", null, contentValues);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.withTag("du-widget-log").logException("DLocalRepositoryDBImpl insertLogGroup", e);
                isSuccess = false;
            }
            return isSuccess;
        } finally {
            // A failure while ending the transaction is caught and logged here, so it cannot
            // replace the value already being returned.
            try {
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
            } catch (Exception e2) {
                Logger2.withTag("du-widget-log").logException("DLocalRepositoryDBImpl insertLogGroup", e2);
            }
        }
    }
    /**
     * A null list gives null after a debug log; an empty list gives a group with no logs. The
     * group's source and topic are empty strings in both other cases.
     */
    public static LogGroup createLogGroup(List list) {
        if (list == null) {
            Logger2.withTag("du-widget-log")
                    .debug("DLogRepository createLogGroup: logs be null");
            return null;
        }
        LogGroup logGroup = new LogGroup("", "");
        for (Log log : (List<Log>) list) {
            logGroup.PutLog(log);
        }
        return logGroup;
    }
    /**
     * Merges rows read back from the table into one JSON object: the items of each row's __logs__
     * array are appended, in row order, to a single __logs__ array beside empty __source__ and
     * __topic__. A row whose JSON fails to parse is logged and skipped, and a row without __logs__
     * adds nothing; an empty list yields an empty __logs__ array.
     */
    public static String createLogGroupString(List list)
            throws JSONException {
        JSONArray logsArray = new JSONArray();
        JSONObject root = new JSONObject();
        root.put("__source__", "");
        root.put("__topic__", "");
        for (DLogEntity dLogEntity : (List<DLogEntity>) list) {
            try {
                String str = dLogEntity.jsonString;
                // 10,485,760 characters is ten times 1,048,576; a longer row is only logged, with
                // its full text, and is still merged.
                if (str.length() >= 10485760) {
                    Logger2.withTag("du-widget-log").error("logEntity too big : " + str);
                }
                JSONArray entityLogs = new JSONObject(str).optJSONArray("__logs__");
                if (entityLogs == null) {
                    entityLogs = new JSONArray();
                }
                for (int i = 0; i < entityLogs.length(); i++) {
                    logsArray.put(entityLogs.get(i));
                }
            } catch (Exception e) {
                Logger2.withTag("du-widget-log").logException("DLogRepository createLogGroupString", e);
            }
        }
        root.put("__logs__", logsArray);
        return root.toString();
    }

}

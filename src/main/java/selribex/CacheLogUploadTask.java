/*
 * Uploads locally cached log rows in batches and removes their rows once the sender returns a
 * result. run first calls flushAll, then reads up to 30 rows from table selribex, groups them by
 * project and store, and passes each group to uploadEntities. uploadEntities may split a group
 * into halves and posts it through the repository's sender. On failure it raises a shared back-off
 * delay; on a result it resets the delay and deletes the sent rows by id. The dispatcher adds this
 * delay when it schedules the next cache upload.
 */
package selribex;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.widget.log.LogDbHolder;
import app.widget.log.LogRepository;
import app.exif2.StringPair;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.ClientConfiguration;
import com.torveria.duapp.libs.widgetcollect.source.DLogEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import log2.SlsConfig;

import logging.Logger2;

import org.json.JSONException;

import sls.LogResult;

public final class CacheLogUploadTask implements Runnable {

    /**
     * Counts consecutive failed uploads and is shared by every instance and call. It resets to 0
     * on any non-null result and sets how long the back-off delay is.
     */
    public static int retryCount = 0;

    /**
     * Sends one group of entities that share a project and store, and deletes their rows once a
     * result comes back. A null list returns at once.
     */
    public static void uploadEntities(LogRepository repository, StringPair pair, List<DLogEntity> entities) throws JSONException {
        if(entities == null) return;
        int size = entities.size();
        String entitiesString = LogRepository.createLogGroupString(entities);
        // A body is split only when debugEnabled is set and there is more than one entity. An
        // oversized body is then cut into halves, and each half is sent by a recursive call. For 5
        // entities the halves are indices 0-1 and 2-4. A single entity is never split, which ends
        // the recursion.
        if(ClientConfiguration.debugEnabled && entities.size() > 1) {   //上报数据过大时 分批上报
            if(entitiesString.length()> ClientConfiguration.maxLogCacheSize) {
                uploadEntities(repository, pair, entities.subList(0, size/2));
                uploadEntities(repository, pair, entities.subList(size/2, size));
                return;
            }
        }
        // The null pair check comes after the size split, so each recursive half also stops here.
        if (pair == null) {
            return;
        }
        Logger2.tag("du-widget-log").info("CacheLogUploadTask start request  %d %s", entities.size(), pair.second);

        //上传日志
        LogResult result = null;
        try {
            String entitiesBody = LogRepository.createLogGroupString(entities);
            Logger2.tag("du-widget-log").debug("uploadLogEntities: %s", entitiesBody);
            // With an empty body no request is made, result stays null, and the call counts as a
            // failure below.
            if (!TextUtils.isEmpty(entitiesBody)) {
                SlsConfig config = new SlsConfig();
                config.project = (String) pair.first;
                config.logStore = pair.second;
                config.content = entitiesBody;
                config.extra = null;
                result = repository.sender.postCachedLogSync(config);

            }

        } catch (Exception ex) {
            Logger2.tag("du-widget-log").error("DLogRepository uploadLogEntities", ex);
        }

        // A null result, from an exception or a skipped post, raises the back-off. The delay is
        // (retryCount/3)^2 minutes, so failures 1-2 give 0, failures 3-5 give 60000 ms, and
        // failure 6 gives 240000 ms.
        if (result == null) {
            retryCount++;
            int index = retryCount/3;
            DuDCGlobal.getClientConfig().setDelayInterval(index* index *60 * 1000);
            Logger2.tag("du-widget-log").warn("DLogUploadTask uploadLogEntities failed %s", pair.second);
        } else {
            int statusCode = result.statusCode;
            Logger2.tag("du-widget-log").info("CacheLogUploadTask request success %d  %s", entities.size(), pair.second);
            retryCount = 0;
            DuDCGlobal.getClientConfig().setDelayInterval(0);

            //删除数据库记录
            SQLiteDatabase database = repository.dbHolder.database;
            if (!entities.isEmpty()) {
                StringBuilder idsSB = new StringBuilder();
                for (DLogEntity entity : entities) {
                    idsSB.append(entity.id).append(",");
                }
                String ids = idsSB.toString();
                if (!TextUtils.isEmpty(ids)) {
                    // Drops the trailing comma, so ids 4, 7 and 9 give the clause id in (4,7,9).
                    ids = ids.substring(0, ids.length() - 1);
                    Logger2.tag("du-widget-log").info("DLocalRepositoryDBImpl deleteLogByIds id in (%s)", ids);
                    try {
                        database.beginTransactionNonExclusive();
                        database.delete("selribex", "id in (" + ids + ")", null);
                        database.setTransactionSuccessful();
                    } catch (Exception ex) {
                        Logger2.tag("du-widget-log").error("DLocalRepositoryDBImpl deleteLogByIds", ex);
                    } finally {
                        // endTransaction runs only when a transaction is open. If
                        // setTransactionSuccessful was not reached, the delete is rolled back.
                        if (database != null && database.inTransaction()) {
                            database.endTransaction();
                        }
                    }
                }
            }
            // A non-2xx status only logs the body whose rows were just deleted; the rows are not
            // restored.
            if (statusCode < 200 || statusCode >= 300) {
                try {
                    String body = LogRepository.createLogGroupString(entities);
                    Logger2.tag("du-widget-log").info(" 数据上报异常：" + statusCode + " 删除本地数据：\n" + body);
                } catch (Throwable th) {
                    Logger2.tag("du-widget-log").warn("parse data error %s", pair.second);
                }
            }
        }

    }


    @Override
    public void run() {

        LogRepository repository = DuDCGlobal.getRepository();
        repository.flushAll();
        //读取本地缓存数据
        LogDbHolder dbHolder = repository.dbHolder;
        long now = System.currentTimeMillis();
        List<DLogEntity> entities = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Reads at most 30 rows, ordered by lowest priority value first and newest first
            // within a priority. The current time is the timestamp bound. AND binds tighter than
            // OR in the filter, so rows with a null synced are taken whatever their timestamp.
            cursor = dbHolder.database.query("selribex", null, "synced isnull or synced<>'1' and  timestamp<?",
                    new String[]{"" + now}, null, null, "priority ASC,timestamp desc ", "30");
            if (cursor != null && cursor.getCount() > 0) {
                int idIndex = cursor.getColumnIndex("id");
                int endPointIndex = cursor.getColumnIndex("end_point");
                int projectIndex = cursor.getColumnIndex("project");
                int storeIndex = cursor.getColumnIndex("store");
                int jsonStringIndex = cursor.getColumnIndex("json_string");
                int timestampIndex = cursor.getColumnIndex("timestamp");
                int logTypeIndex = cursor.getColumnIndex("log_type");
                int syncedIndex = cursor.getColumnIndex("synced");
                int priorityIndex = cursor.getColumnIndex("priority");
                int extraIndex = cursor.getColumnIndex("extra");
                while (cursor.moveToNext()) {
                    DLogEntity entity = new DLogEntity();
                    entity.id = cursor.getLong(idIndex);
                    entity.endPoint = cursor.getString(endPointIndex);
                    entity.project = cursor.getString(projectIndex);
                    entity.store = cursor.getString(storeIndex);
                    entity.jsonString = cursor.getString(jsonStringIndex);
                    entity.timestamp = cursor.getLong(timestampIndex);
                    entity.logType = cursor.getInt(logTypeIndex);
                    entity.synced = cursor.getInt(syncedIndex);
                    entity.priority = cursor.getInt(priorityIndex);
                    entity.extra = cursor.getString(extraIndex);
                    entities.add(entity);
                }
            }
        } catch (Throwable th) {
            // A read failure is only logged. Any rows read before it are still grouped and
            // uploaded.
            Logger2.tag("du-widget-log").error("DLocalRepositoryDBImpl getLogTopLimit", th);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        if (entities.isEmpty()) {
            return;
        }

        //按照项目分组
        HashMap entityMap = new HashMap();
        for (DLogEntity entity : entities) {
            StringPair key = new StringPair(entity.project, entity.store);
            if (((List<DLogEntity>) entityMap.get(key)) == null) {
                entityMap.put(key, new ArrayList<DLogEntity>());
            }
            ((List<DLogEntity>) entityMap.get(key)).add(entity);

        }


        //依次上报
        Iterator it = entityMap.keySet().iterator();
        while (it.hasNext()) {
            StringPair pair = (StringPair) it.next();
            // Each group is sent inside its own try, so a failure in one group does not stop the
            // rest.
            try {
                uploadEntities(repository, pair, (List<DLogEntity>) entityMap.get(pair));
            } catch (Throwable th) {
                Logger2.tag("du-widget-log").error("DLogRepository uploadLogEntities", th);
            }

        }
    }
}

/*
 * Keeps download checksums in a Room database and in two in-memory maps keyed by each url's path
 * and query. loadInitialMd5Data copies rows into md5Map and crc64Map, while insertMd5 and
 * deleteMd5 change only the database, so the maps change only when a load runs. Every database
 * access goes through getDatabase, which builds the database once and needs application to be set
 * first. Failures are caught and passed to DownloadLogger instead of thrown.
 */
package app.download3;

import android.app.Application;
import android.text.TextUtils;

import androidx.room.Room;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.libs.downloader.md5.Md5Database;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import downloadcore.DownloadConfig;
import downloadlog.DownloadLogger;
import app.thread.ClassUtils;

public final class Md5CacheManager {

    /**
     * Maps a reduced url to its non-empty md5. A later row with the same reduced url replaces an
     * earlier one.
     */
    public static final HashMap<String, String> md5Map = new HashMap<>();
    public static final HashMap<String, String> crc64Map = new HashMap<>();

    /**
     * Must be set before the first getDatabase call, since building the database reads its
     * application context.
     */
    public static Application application;

    public static Executor executor = ClassUtils.newExecutor("\u200bcom.torveria.duapp.libs.downloader.md5.DownloadMd5DbHelper");

    /**
     * Volatile so that the unlocked null check in getDatabase sees a fully built instance.
     */
    public static volatile Md5Database database;

    public static void loadInitialMd5Data() {
        String crc64;
        Long updateTime;
        String downloadUrl;
        boolean needUpdate = false;
        try {
            List<Md5Entity> items;
            // For example, a 7-day limit puts the cutoff 604,800,000 ms before now. Rows without a
            // time are read as well.
            if (Md5Config.recentDaysOnly) {
                long markInvalidTime = System.currentTimeMillis() - Md5Config.recentDaysLimit * 24 * 60 * 60 * 1000L;
                items = getDatabase().md5Dao().queryRecentMd5s(markInvalidTime);
            } else {
                items = getDatabase().md5Dao().queryAll();
            }
            for (Md5Entity item : items) {
                String md5 = item.md5;
                updateTime = item.updateTime;
                // 旧数据没有更新时间，之后统一补上
                if (updateTime == null || updateTime == -1L) {
                    needUpdate = true;
                }
                // Reduction keeps only the path and query, so urls that differ only in host share
                // one entry.
                downloadUrl = transDownloadUrl(item.downloadUrl);
                if (!TextUtils.isEmpty(md5)) {
                    md5Map.put(downloadUrl, md5);
                }
                crc64 = item.crc64;
                if (Md5Config.enableCrc64Map && !TextUtils.isEmpty(crc64)) {
                    crc64Map.put(downloadUrl, crc64);
                }
            }
            // Runs once after the loop, and fills only NULL update_time values with the current
            // time.
            if (needUpdate) {
                if (DownloadConfig.enabled) {
                    DownloadLogger.debug("downloader", "\u5b58\u5728\u9700\u8981\u66f4\u65b0NULL\u6570\u636e\u5904\u7406 \u8fdb\u884c\u76f8\u5173\u66f4\u65b0\u64cd\u4f5c");
                }
                getDatabase().md5Dao().updateNullUpdateTime(System.currentTimeMillis());
            }
            if (DownloadConfig.enabled) {
                DownloadLogger.report("findAllMd5", new IllegalStateException(getMd5Info()), com.liulishuo.okdownload.core.cause.EndCause.COMPLETED);
            }
        } catch (Exception e) {
            DownloadLogger.report("数据库获取初始数据失败", e, com.liulishuo.okdownload.core.cause.EndCause.ERROR);
        }
    }

    /**
     * The inner check stops two threads that both passed the outer one from each building a
     * database. The result opens du_download.db with the migration from version 1 to 2 registered.
     */
    public static Md5Database getDatabase() throws NoSuchMethodException, InvocationTargetException {
        if (database == null) {
            synchronized (Md5Database.class) {
                if (database == null) {
                    database = Room.databaseBuilder(application.getApplicationContext(), Md5Database.class, "du_download.db")
                            .addMigrations(Md5Database.Companion.getMIGRATION_1_2())
                            .build();
                }
            }
        }
        return database;
    }

    /**
     * With DownloadConfig.enabled the text lists the maps' contents. Otherwise, or if building
     * that text fails, it gives only the flag and sizes, e.g. needRecentDaysDatafalsesize:3crc
     * size:2.
     */
    public static String getMd5Info() {
        if (DownloadConfig.enabled) {
            try {
                return "needRecentDaysData" + Md5Config.recentDaysOnly + "MD5_MAP size:" + md5Map.size() + "\n" + md5Map + "\ncrc64 map size:" + crc64Map.size() + "\n" + crc64Map;
            } catch (Exception e) {
                DownloadLogger.report("getMd5Info", e, EndCause.ERROR);
                return "needRecentDaysData" + Md5Config.recentDaysOnly + "size:" + md5Map.size() + "crc size:" + crc64Map.size();
            }
        }
        return "needRecentDaysData" + Md5Config.recentDaysOnly + "size:" + md5Map.size() + "crc size:" + crc64Map.size();
    }

    public static void deleteMd5(String url, String md5, String crc64) {
        try {
            // The delete adapter binds only download_url, so the other values here do not affect
            // which row is removed.
            Md5Entity entity = new Md5Entity(-1L, url, md5, crc64 == null ? "" : crc64, "", "");
            getDatabase().md5Dao().delete(entity);
            if (DownloadConfig.enabled) {
                DownloadLogger.report("realDeleteResult", new IllegalStateException("delete url " + url + "\n" + getMd5Info()), EndCause.COMPLETED);
            }
        } catch (Exception e) {
            DownloadLogger.report("\u6570\u636e\u5e93\u5220\u9664\u6570\u636e\u5931\u8d25:" + url, e, EndCause.ERROR);
        }
    }

    public static void insertMd5(String url, String md5, String crc64, String realRequestUrl) {
        try {
            // Stamps update_time with the current time, stores result_path as empty and a null md5
            // as empty. The url is stored as given, not reduced.
            Md5Entity entity = new Md5Entity(System.currentTimeMillis(), url, "", md5 == null ? "" : md5, crc64, realRequestUrl);
            getDatabase().md5Dao().insert(entity);
            if (DownloadConfig.enabled) {
                DownloadLogger.report("realInsertMd5", new IllegalStateException("\u63d2\u5165\u65b0\u503c" + url + "\n" + getMd5Info()), com.liulishuo.okdownload.core.cause.EndCause.COMPLETED);
            }
        } catch (Exception e) {
            DownloadLogger.report("\u6570\u636e\u5e93\u63d2\u5165\u6570\u636e\u5931\u8d25:" + url, e, com.liulishuo.okdownload.core.cause.EndCause.ERROR);
        }
    }

    public static String transDownloadUrl(String url) {
        try {
            URL parsedUrl = new URL(url);
            return parsedUrl.getFile();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            DownloadLogger.report("transDownloadUrl url解析失败" + url, e, com.liulishuo.okdownload.core.cause.EndCause.ERROR);
        }
        return url;
    }
}

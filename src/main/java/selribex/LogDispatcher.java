/*
 * A background thread whose handler receives log messages, plus helpers that measure log content
 * and keep the database file bounded. The handler is assigned from outside, and scheduleMessage
 * does nothing until it is set. checkDatabase renames and deletes the database file once it grows
 * past 50 MiB. contentSize measures a log and tags oversized values, so the callback can send
 * large logs without storing them in the local table.
 */
package selribex;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.file.FileUtils;

import com.torveria.duapp.libs.widgetcollect.DuDCClientConfig;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.model.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import logging.Logger2;

import app.thread.NamedThread;

public final class LogDispatcher extends HandlerThread {


    /**
     * Message codes that LogDispatchCallback switches on.
     */
    public static final int MESSAGE_UPLOAD_CACHE = 200;
    public static final int MESSAGE_INSERT = 100;
    static final int MESSAGE_IMMEDIATE_SAVE = 101;
    static final int MESSAGE_IMMEDIATE_NOT_SAVE = 102;
    public static final int MESSAGE_CHECK_DATABASE = 120;

    public final DuDCClientConfig clientConfig;
    private AtomicLong globalCount = new AtomicLong();
    public Handler handler;


    /**
     * Touches the file system, so it must run off the main thread; on the main thread it only logs
     * and returns.
     */
    public static void checkDatabase(Context context) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger2.tag("du-widget-log").info("DuLogGloabal checkDataBase 涉及文件IO 不要在主线程中调用");
            return;
        }
        try {
            File f = context.getDatabasePath("du-wigdet-log.db");
            long databaseLen = f.length();
            // 52428800 bytes is 50 MiB. The file is first renamed to a timestamped name and then
            // deleted, and each outcome is only logged.
            if (databaseLen > 52428800L) {
                Logger2.tag("du-widget-log").info("DuLogGloabal %s, 文件大小是： %d KB", "du-wigdet-log.db", databaseLen / 1024);
                //文件超过了50M 大小
                File deleteFile = new File(f.getAbsolutePath() + "delete" + System.currentTimeMillis());
                boolean rename = FileUtils.renameFile(f, deleteFile);
                if (rename) {
                    Logger2.tag("du-widget-log").info("DuLogGloabal %s, 重命名为： [%s] 成功,尝试删除", "du-wigdet-log.db", deleteFile.getName());
                    if (!FileUtils.deleteFile(deleteFile)) {
                        Logger2.tag("du-widget-log").info("DuLogGloabal %s, 重命名为： [%s] 成功,删除失败", "du-wigdet-log.db", deleteFile.getName());
                    } else {
                        Logger2.tag("du-widget-log").info("DuLogGloabal %s, 重命名为： [%s] 成功,删除成功", "du-wigdet-log.db", deleteFile.getName());
                    }
                } else {
                    Logger2.tag("du-widget-log").info("DuLogGloabal %s, 重命名为： [%s] 失败", "du-wigdet-log.db", deleteFile.getName());
                }
            } else {
                Logger2.tag("du-widget-log").info("DuLogGloabal checkDataBase %s, 文件大小%d KB", "du-wigdet-log.db", databaseLen / 1024);

            }
        } catch (Exception exce) {
            exce.printStackTrace();
            Logger2.tag("du-widget-log").error("checkDataBase", exce);
        }
    }


    public LogDispatcher() {
        // Runs at thread priority 10, Android's background level.
        super(NamedThread.makeName("du-widget-log", "\u200bcom.torveria.duapp.libs.widgetcollect.task.CollectDispatcher"), 10);
        // Reads the shared client config once. A null value makes the callback drop every message.
        clientConfig = DuDCGlobal.getClientConfig();
        DuDCGlobal.getRepository();
    }


    /**
     * Returns the summed character length of the log's string values. The map is copied first so
     * that PutContent can change the log while its keys are iterated. A value over 2097152
     * characters (2 MiB) is replaced with a placeholder, recorded in bigdata, and left out of the
     * total. So values of 10 and 3000000 characters give a total of 10.
     */
    public static int contentSize(LogDispatcher dispatcher, Log log) {
        Map<String, String> content = new HashMap(log.GetContent());
        int total = 0;
        Iterator it = content.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object o = content.get(key);
            if (o instanceof String) {
                String o1 = (String) o;
                int size = o1.length();
                //单个数据大于2M
                if (size > 2097152) {
                    log.PutContent(key, "limit size 2M this key length" + size);
                    log.PutContent("bigdata", size + "");
                } else {
                    total += size;
                }
            }
        }
        //总数据大于阈值
        if (total > dispatcher.clientConfig.getBigDataSize()) {
            //标记为大数据
            log.PutContent("bigdata", total + "");
        }
        return total;
    }


    /**
     * Removes pending messages with the same code before posting, so each call leaves a single
     * pending message of that code.
     */
    public final void scheduleMessage(int msgWhat, long delay) {
        if (handler != null) {
            handler.removeMessages(msgWhat);
            handler.sendEmptyMessageDelayed(msgWhat, delay);
        }
    }
}

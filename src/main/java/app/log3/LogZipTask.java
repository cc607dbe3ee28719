/*
 * Packs each past day's text logs into one zip per day and deletes the originals once the zip is
 * in place. run throttles itself through a per-process timestamp in shared preferences, groups
 * files named date_count.txt by date, keeps the highest count per date, and hands each group to
 * zipLogs. zipLogs writes to a partial zip, renames it to the success name, and reports failures
 * through the config's reporter instead of throwing.
 */
package app.log3;

import android.text.TextUtils;

import maps.MapFactory;
import app.file.FileUtils;
import app.log2.AppLogger;
import app.log2.LogConfig;
import app.logtree.LogTree;
import app.upload.ZipUtils2;
import app.util3.PrefsHolder;
import com.torveria.duapp.io.exception.DuRenameException;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LogZipTask implements Runnable {

    public static void zipLogs(LogConfig config, File logFileDir, String date, Integer count, List<File> zipFiles) {
        boolean success = false;
        String errorTag = "zipFailed";
        long startTime = System.currentTimeMillis();
        try {
            // A non-empty success zip marks the date as done; a partial zip from an earlier failed
            // attempt is deleted before zipping again.
            File successFile = new File(logFileDir, date + "_success.zip");
            File zipFile = new File(logFileDir, date + "_p.zip");
            if (successFile.exists() && successFile.length() > 0) {
                // With encryption on, an existing success zip still counts as success, so the
                // loose text files are deleted below; without it the method returns and leaves
                // them.
                if (config.enableEncryption) {
                    LogTree.tag("LogFileZipTask").info("zip file already success");
                    success = true;
                } else {
                    LogTree.tag("LogFileZipTask").info("zip file already finish skip...");
                    return;
                }
            } else {
                if (zipFile.exists() && zipFile.length() > 0) {
                    FileUtils.deleteFile(zipFile);
                }
                success = ZipUtils2.zipFiles(zipFile, zipFiles);
                if (success) {
                    // Success is reset so that only a completed rename counts; a rename returning
                    // false keeps the zipFailed tag, while an exception switches it to
                    // RenameError.
                    success = false;
                    try {
                        success = FileUtils.renameFile(zipFile, successFile);
                    } catch (DuRenameException e) {
                        errorTag = "RenameError";
                    }
                }
            }
            if (success) {
                for (File file : zipFiles) {
                    FileUtils.deleteFile(file);
                }
                LogTree.tag("LogFileZipTask").info("zip file success，delete date:" + date + " count:" + count + " cost(ms):" + (System.currentTimeMillis() - startTime));
            } else {
                // The partial zip is removed on failure and the source text files are kept for a
                // later run; new Throwable supplies a stack trace since there is no exception.
                FileUtils.deleteFile(zipFile);
                Map<String, String> records = new HashMap<>();
                records.put("String1", errorTag);
                config.getReporter().report(records, new Throwable());
            }
        } catch (Throwable e) {
            Map<String, String> records = MapFactory.create("String1", "ZipLogFileTask");
            config.getReporter().report(records, e);
        }
    }

    @Override
    public void run() {
        LogConfig config = AppLogger.config;
        if (config == null) {
            return;
        }
        try {
            if (!config.enableZip) {
                LogTree.tag("LogFileZipTask").info("isEnableZipLogByDate : false skipped...");
                return;
            }
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String now = dateFormat.format(new Date());
            // Each process suffix gets its own key, so processes throttle independently; an empty
            // suffix uses the plain key.
            String groupKey = config.getProcessSuffix();
            String zipTimeKey;
            if (TextUtils.isEmpty(groupKey)) {
                zipTimeKey = "log_zip_last_time";
            } else {
                zipTimeKey = "log_zip_last_time_" + groupKey;
            }
            PrefsHolder sp = PrefsHolder.instance;
            if (sp == null) {
                LogTree.tag("LogFileZipTask").info("SPUtils is null skip...");
                return;
            }
            long lastZipTime = sp.prefs.getLong(zipTimeKey, -1L);
            // When nothing is stored, lastZipTime is -1, today stays true, and gapTime becomes the
            // current time plus one, larger than any delay below that, so the run goes on.
            boolean today = true;
            if (lastZipTime > 0) {
                String date = dateFormat.format(new Date(lastZipTime));
                today = now.equals(date);
            }
            long zipStartDelay = config.startDelay;
            long gapTime = System.currentTimeMillis() - lastZipTime;
            // Skips only when both hold: with startDelay 60000, a zip 30000 ms ago on the same day
            // skips, while one 30000 ms ago yesterday proceeds because the day changed.
            if (gapTime < zipStartDelay && today) {
                LogTree.tag("LogFileZipTask").debug("gapTime(ms):" + gapTime + " and gapTime(ms):" + zipStartDelay);
                return;
            }
            String logFilePath = config.resolveLogDir();
            File logFileDir = new File(logFilePath);
            if (!logFileDir.exists()) {
                return;
            }
            File[] files = logFileDir.listFiles();
            if (files == null || files.length == 0) {
                LogTree.tag("LogFileZipTask").debug("logFiles is empty");
                return;
            }

            Map<String, List<File>> zipFileList = new HashMap<>();
            Map<String, Integer> zipTotalMap = new HashMap<>();
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".txt")) {
                    name = name.substring(0, name.length() - ".txt".length());
                    // Names with .txt removed must split on _ into exactly two parts; a_b_c gives
                    // three parts and x_ gives one, since split drops trailing empty strings, so
                    // both are skipped.
                    if (!name.contains("_")) {
                        LogTree.tag("LogFileZipTask").debug("fileName is NOT unexpected（date_count.txt）: " + name);
                        continue;
                    }
                    String[] split = name.split("_");
                    if (split.length != 2) {
                        LogTree.tag("LogFileZipTask").debug("fileName is out of range（date_count.txt）: " + name);
                        continue;
                    }

                    String date = split[0];
                    String countStr = split[1];

                    List<File> zipFiles = zipFileList.get(date);
                    if (zipFiles == null) {
                        zipFiles = new ArrayList<>();
                    }

                    // A count that fails to parse skips the file, so it is never zipped or
                    // deleted.
                    int count = 0;
                    try {
                        count = Integer.parseInt(countStr);
                    } catch (Throwable e) {
                        LogTree.tag("LogFileZipTask").debug("fileName was skip to parse: " + name);
                        continue;
                    }
                    // yyyy-MM-dd strings sort in date order, so only dates strictly before today
                    // are collected; today's files are left alone.
                    if (now.compareTo(date) > 0) {
                        zipFiles.add(file);
                        zipFileList.put(date, zipFiles);
                        // The per-date total is the largest count seen, not the number of files:
                        // <day>_1.txt and <day>_4.txt give 4.
                        Integer zipTotal = zipTotalMap.get(date);
                        if (zipTotal != null) {
                            zipTotalMap.put(date, Math.max(zipTotal, count));
                        } else {
                            zipTotalMap.put(date, count);
                        }
                    }
                }
            }
            long currentZipTime = System.currentTimeMillis();
            // The timestamp is stored before zipping, so a run counts for throttling even when no
            // file qualified or a zip later fails.
            sp.prefs.edit().putLong(zipTimeKey, currentZipTime).apply();
            if (zipTotalMap.isEmpty()) {
                return;
            }
            for (Map.Entry<String, Integer> entry : zipTotalMap.entrySet()) {
                String date = entry.getKey();
                Integer count = entry.getValue();
                List<File> zipFiles = zipFileList.get(date);
                if (zipFiles != null && !zipFiles.isEmpty()) {
                    LogTree.tag("LogFileZipTask").info("zip file start:" + date);
                    zipLogs(config, logFileDir, date, count, zipFiles);
                    int maxTempFiles = config.maxTempFiles;
                    // Example: with maxTempFiles 3, a day whose highest count is 4 is still zipped
                    // and then reported as day_4.
                    if (count > maxTempFiles) {
                        Map<String, String> records = new HashMap<>();
                        records.put("String1", "ZipFileMaxCount");
                        records.put("String2", date + "_" + count);
                        config.getReporter().report(records);
                        LogTree.tag("LogFileZipTask").info(date + " files: " + count + " is more than " + maxTempFiles + " record!!");
                    }
                } else {
                    LogTree.tag("LogFileZipTask").info("zip file list is empty");
                }
            }
        } catch (Throwable e) {
            // config is non-null here because run returned earlier when it was null.
            Map<String, String> records = MapFactory.create("String1", "ZipLogFileTask");
            config.getReporter().report(records, e);
        }
    }
}

package app.log3;

import java.io.File;

import app.log2.LogConfig;

/**
 * Deletes the log files (and zipped logs) older than the config's fileExpireTime, in days; a time
 * of 0 or less keeps every file.
 */
public final class ExpiredFileDeleteTask implements Runnable {
    public LogConfig config;

    @Override
    public void run() {
        LogConfig logConfig = config;
        if (logConfig == null || logConfig.fileExpireTime <= 0) {
            return;
        }
        long oldest = System.currentTimeMillis() - logConfig.fileExpireTime * 24L * 60L * 60L * 1000L;
        deleteOlder(new File(logConfig.resolveLogDir()), oldest);
        deleteOlder(new File(logConfig.resolveZipDir()), oldest);
    }

    private static void deleteOlder(File dir, long oldest) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}

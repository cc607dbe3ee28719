package com.torveria.duapp.libs.duapm2.leaktrace.common;

import java.io.File;

/**
 * The heap-dump files under the configured root dir: one hprof file that every dump reuses, and
 * the dir its zips go to. buildFiles makes the dirs; delete removes the hprof for the next round.
 */
public final class KHeapFile {
    private static final String HPROF_NAME = "dump.hprof";
    private static final String ZIP_DIR = "zip";
    private static KHeapFile instance;

    public Hprof hprof;

    public static synchronized KHeapFile getKHeapFile() {
        if (instance == null) {
            instance = new KHeapFile();
            instance.hprof = new Hprof(new File(rootDir(), HPROF_NAME).getPath());
        }
        return instance;
    }

    public KHeapFile buildFiles() {
        File root = rootDir();
        if (!root.exists()) {
            root.mkdirs();
        }
        File zipDir = getZipDir();
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }
        return this;
    }

    public static File getZipDir() {
        return new File(rootDir(), ZIP_DIR);
    }

    public static void delete() {
        File file = new File(getKHeapFile().hprof.path);
        if (file.exists()) {
            file.delete();
        }
    }

    private static File rootDir() {
        HeapDumpConfig config = LeakTraceContext.getInstance().config;
        return new File(config.rootDir);
    }

    /** One hprof file: its path. */
    public static final class Hprof {
        public final String path;

        public Hprof(String path) {
            this.path = path;
        }
    }
}

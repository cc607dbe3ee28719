package com.torveria.duapp.hybrid;

import android.content.Context;

import com.torveria.duapp.hybrid.request.PackagesInfo;
import com.torveria.duapp.hybrid.request.ProgramsInfo;

import java.io.File;

/**
 * The offline folders under the app's files dir ("hybrid/"): DuHybrid installs it with the
 * context when it starts, and callers check installed() before require().
 */
public final class HybridPathManager {
    private static volatile HybridPathManager instance;
    private final File rootDir;

    private HybridPathManager(Context context) {
        this.rootDir = new File(context.getApplicationContext().getFilesDir(), "hybrid");
    }

    public static void install(Context context) {
        if (instance == null) {
            synchronized (HybridPathManager.class) {
                if (instance == null) {
                    instance = new HybridPathManager(context);
                }
            }
        }
    }

    public static boolean installed() {
        return instance != null;
    }

    /**
     * Throws NullPointerException before install, as the callers that catch it expect.
     */
    public static HybridPathManager require() {
        HybridPathManager manager = instance;
        if (manager == null) {
            throw new NullPointerException("HybridPathManager not installed");
        }
        return manager;
    }

    /**
     * Preloaded HTML pages, one file per page named by the MD5 of its URL.
     */
    public File getTargetOfflineHtmlDir() {
        return dir("html");
    }

    /**
     * Resources a preloaded page refers to, named by the MD5 of their URL.
     */
    public File getPreloadResourceRootDir() {
        return dir("preload");
    }

    /**
     * A program's unzipped versions, one folder per package MD5.
     */
    public File getTargetOfflineProgramDir(ProgramsInfo.ItemProgram program) {
        return dir("programs/" + program.getName());
    }

    /**
     * A program's downloaded zips, named by package MD5.
     */
    public File getTargetOfflineProgramZipDir(ProgramsInfo.ItemProgram program) {
        return dir("programs_zip/" + program.getName());
    }

    /**
     * The resources a program asked to have preloaded.
     */
    public File getOfflineResourcesRootDir(ProgramsInfo.ItemProgram program) {
        return dir("resources/" + program.getName());
    }

    /**
     * An offline package's files, one folder per H5 project.
     */
    public File getTargetOfflinePackageDir(PackagesInfo.ItemPackage itemPackage) {
        return dir("packages/" + itemPackage.getH5ProjectName());
    }

    private File dir(String name) {
        File dir = new File(rootDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

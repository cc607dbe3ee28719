/*
 * Detects and installs a patch dropped into the app's external files directory, inside a subfolder
 * named 1024 that holds patch.jar and meta.txt. canAccess must run first, because it sets the
 * shared static path that install and readTargetVersion build on. install copies patch.jar to the
 * temporary jar location through PatchService and reads the target version from meta.txt. It then
 * hands both to an InstallService whose result is only written to the log.
 */
package com.torveria.duapp.libs.robustplus.core;

import android.app.Application;
import android.content.Context;

import com.torveria.duapp.libs.robustplus.model.Version;

import java.io.File;

import fileio.FileTextIo;
import app.robust.monitor.FileUtil2;
import app.robust.monitor.RobustLog;

public class BackdoorService {

    /**
     * Stays empty until canAccess finds an external files directory; every path here is this
     * prefix plus a file name.
     */
    private static String mPath = "";

    public static boolean canAccess(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir != null) {
            // For example, a directory of /x/files gives "/x/files/1024/", so the two candidate
            // files are /x/files/1024/patch.jar and /x/files/1024/meta.txt.
            mPath =
                    dir.getAbsolutePath() + File.separator + 1024 + File.separator;
            File patch = new File(mPath + "patch.jar");
            File meta = new File(mPath + "meta.txt");
            // Both must exist and be regular files; a directory with either name counts as absent,
            // and the method returns false.
            if (patch.exists() && patch.isFile()
                    && meta.exists() && meta.isFile()) {
                RobustLog.log("has backdoor patch");
                return true;
            }
        }
        return false;
    }

    public static void install(Application base, String dir) {
        RobustLog.log("copy from back door file");
        // The copy goes first, so meta.txt is read only once the jar is staged; a failed copy only
        // logs and installs nothing.
        boolean copyPatch = PatchService.copyPatch(mPath + "patch.jar");
        if (copyPatch) {
            // Throws IllegalArgumentException if meta.txt has gone since canAccess checked it, and
            // that exception propagates out of install.
            String targetVersion = readTargetVersion();
            RobustLog.log("install back door patch");
            InstallService service = new InstallService(
                    base,
                    dir,
                    targetVersion,
                    BackdoorService::logPatchResult);
            service.install();
        } else {
            RobustLog.logMessage("copy patch fail");
        }
    }

    /** logPatchResult under the name and argument order that InstallCallbackHelper calls. */
    public static void logInstallResult(String message, boolean success, boolean installed) {
        logPatchResult(success, installed, message);
    }

    private static void logPatchResult(boolean success, boolean installed, String message) {
        RobustLog.log("patch install "
                + (success ? "success" : "fail")
                + "; validate "
                + (installed ? "success" : "fail")
                + (message == null ? "" : "\n" + message));
    }

    /**
     * Returns the whole text of meta.txt as FileTextIo reads it, with no trimming or parsing here;
     * InstallService later converts it with Version.fullToPatch.
     */
    private static String readTargetVersion() {
        File patch = new File(mPath + "meta.txt");
        if (!patch.exists() || !patch.isFile()) {
            String message = "meta.txt error";
            RobustLog.logMessage(message);
            throw new IllegalArgumentException(message);
        }

        return FileTextIo.read(patch.getAbsolutePath());
    }

    public static void writeAttribute(String patch, String path) {
        FileUtil2.computeFileMd5(new File(path));
        Version.buildVersion();
    }
}

/*
 * Static helpers for choosing, checking and staging a patch. latest reads the first attribute file
 * in the version directory after sorting and builds a candidate version list from it. It loads
 * each candidate with PatchUtils and returns the first that every IPatchValidator accepts;
 * specific loads one named version. copyPatch stages a jar at the shared temp path that
 * InstallService loads, and checkMD5 hashes that same staged file, so it must run after copyPatch.
 */
package com.torveria.duapp.libs.robustplus.core;


import com.torveria.duapp.libs.robustplus.helper.AttributeFileFilter;
import com.torveria.duapp.libs.robustplus.helper.FilePaths;
import com.torveria.duapp.libs.robustplus.helper.PatchUtils;
import com.torveria.duapp.libs.robustplus.helper.PatchVersionComparator;
import com.torveria.duapp.libs.robustplus.model.Attribute;
import com.torveria.duapp.libs.robustplus.model.Patch;
import com.torveria.duapp.libs.robustplus.model.Version;

import app.robust.monitor.FileUtil2;
import app.robust.monitor.RobustLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PatchService {
    public static boolean copyPatch(String from) {
        File to = new File(FilePaths.getTempJarPath());
        // An old staged jar is deleted first; when none exists, its parent directories are created
        // instead.
        if (to.exists()) {
            to.delete();
        } else {
            to.getParentFile().mkdirs();
        }
        try (
                FileInputStream fis = new FileInputStream(from);
                FileChannel inChannel = fis.getChannel();
                FileOutputStream fos = new FileOutputStream(FilePaths.getTempJarPath());
                FileChannel outChannel = fos.getChannel();

        ) {
            // A shared lock over the whole source file waits while another process holds an
            // exclusive lock on it.
            try (FileLock lock = inChannel.lock(0, Long.MAX_VALUE, true)) {
                outChannel.transferFrom(inChannel, 0, inChannel.size());
                return true;
            }
        } catch (Exception e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return false;
    }

    public static boolean copyPatch(Patch selected) {
        return copyPatch(selected.getFile().getAbsolutePath());
    }


    public static boolean checkVersion(Patch patch) {
        String targetVersion = Version.fullToPatch(patch.getMeta().getTargetVersion());
        // REAL_PATCH_VERSION is 0 when no patch is applied, so any positive target passes; with
        // 1234 applied, target 1234 is rejected and 1235 accepted.
        long buildVersion = InstallService.REAL_PATCH_VERSION();
        RobustLog.log("compare targetVersion " + targetVersion + "; current " + buildVersion);
        try {
            return Long.parseLong(targetVersion) > buildVersion;
        } catch (Exception e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Overwritten by every checkMD5 call, including with null when hashing fails.
     */
    public static String md5;

    public static boolean checkMD5(Patch patch) {
        // Hashes the staged temp jar, not the patch's own file, so this patch must have been
        // copied in first.
        md5 = FileUtil2.computeFileMd5(new File(FilePaths.getTempJarPath()));
        RobustLog.log("calculate md5: " + md5);
        return md5 != null && md5.equals(patch.getMeta().getMd5());
    }

    public static boolean exist(String patchKey) {
        // True when versionDir/patchKey.jar exists.
        String versionDir = FilePaths.getVersionDir();
        File file = new File(versionDir +
                File.separator +
                patchKey +
                ".jar");

        return file.exists();
    }


    /**
     * Returns null for an invalid patch directory, for no candidates, or when no candidate both
     * loads and passes; an empty chain accepts the first loadable one.
     */
    public static Patch latest(List<IPatchValidator> chain) {
        if (!PatchUtils.isPatchDirValid()) {
            return null;
        }
        List<String> versionList = getVersionList();
        if (versionList == null) {
            RobustLog.log("no versions found");
            return null;
        }
        for (String version : versionList) {
            RobustLog.log("attempt to apply " + version);
            Patch patch = PatchUtils.loadPatch(version);
            // Versions that fail to load are skipped, and the next candidate is tried.
            if (patch == null) {
                continue;
            }
            boolean allRoad = true;
            for (IPatchValidator handler : chain) {
                // Validators run in list order, and the first rejection stops the check for this
                // patch.
                if (!handler.validate(patch)) {
                    allRoad = false;
                    break;
                }
            }
            if (allRoad) {
                return patch;
            }
        }
        return null;
    }

    // Candidates from the first attribute file after sorting: its target version
    // plus the available versions of the same build, in comparator order.
    private static List<String> getVersionList() {
        if (!PatchUtils.isPatchDirValid()) {
            return null;
        }
        File dir = new File(FilePaths.getVersionDir());
        String[] names = dir.list(new AttributeFileFilter());
        // File.list returns null when the directory is missing, is not a directory, or cannot be
        // read.
        if (names == null || names.length < 1) {
            RobustLog.log("no attribute file found");
            return null;
        }
        if (names.length > 1) {
            // Only names[0] is used afterwards, so the comparator's order decides which attribute
            // file supplies the candidates.
            Arrays.sort(names, new PatchVersionComparator());
        }
        Attribute attribute = Attribute.tryCreate(dir + File.separator + names[0]);
        if (attribute == null) {
            RobustLog.log("create fail");
            return null;
        }
        List<String> available = attribute.getAvailable();
        List<String> versions = new ArrayList<>();
        // The target version is always a candidate; available versions are kept only when their
        // text starts with the build version.
        versions.add(attribute.getTargetVersion());
        if (available != null) {
            for (String version : available) {
                if (version.startsWith(attribute.getBuildVersion())) {
                    versions.add(version);
                }
            }
        }
        // Sorting may move the target version off the head, and latest tries the candidates in
        // this order.
        Collections.sort(versions, new PatchVersionComparator());
        RobustLog.log("attributes candidate: " + versions);
        return versions;
    }

    public static Patch specific(String spec) {
        if (!PatchUtils.isPatchDirValid()) {
            RobustLog.log("no specific file");
            return null;
        }
        RobustLog.log("attempt to apply specific " + spec);
        Patch latest = PatchUtils.loadPatch(spec);
        if (latest != null) {
            return latest;
        }
        RobustLog.log("specific null");
        return null;
    }


    public static boolean checkError(Patch patch) {
        com.torveria.duapp.libs.robustplus.model.Error currentError = patch.getError();
        // A patch with no error record counts as passing.
        if (currentError == null) {
            return true;
        }
        return currentError.valid();
    }

    public static boolean checkAvailable(Patch currentPatch, boolean available) {
        // When available is false, getHotAvailable must be non-null; only the exact string "1"
        // passes.
        return available || currentPatch.getMeta().getHotAvailable().equals("1");
    }


}

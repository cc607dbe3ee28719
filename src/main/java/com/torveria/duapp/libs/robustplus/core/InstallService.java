/*
 * Drives one Robust patch load on a background thread and reports the outcome through
 * IInstallCallback. install starts a PatchExecutorPlus that uses this object both as
 * PatchManipulate and as RobustCallBack. As PatchManipulate it supplies a single patch whose paths
 * derive from FilePaths.getTempJarPath(). In onPatchApplied, success needs both Robust's result
 * and a match between REAL_PATCH_VERSION and the target version after Version.fullToPatch. On
 * failure, the location last passed to exceptionNotify goes to the callback.
 */
package com.torveria.duapp.libs.robustplus.core;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.RobustCallBack;
import com.torveria.duapp.libs.robustplus.core.track.TrackService;
import com.torveria.duapp.libs.robustplus.helper.FilePaths;
import com.torveria.duapp.libs.robustplus.model.Patch;
import com.torveria.duapp.libs.robustplus.model.Version;

import app.robust.monitor.RobustLog;
import app.thread.NamedThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstallService extends PatchManipulate implements RobustCallBack {
    /**
     * Robust's redirect slot; once a loaded patch fills it, PatchProxy routes the two static
     * methods below into the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Application mBase;
    private IInstallCallback mCallback;
    private String mTargetVersion;

    /**
     * Set only by the constructor taking a model Patch; when it is null, the start and success
     * reports are skipped.
     */
    private String patchId;
    private String mPatchPackagePrefix;

    public InstallService(
        Application base,
        String patchPackagePrefix,
        String targetVersion,
        IInstallCallback callback
    ) {
        mBase = base;
        mTargetVersion = targetVersion;
        mCallback = callback;
        mPatchPackagePrefix = patchPackagePrefix;
    }

    public InstallService(Application application, String suffix, Patch mPatch, IInstallCallback mCallback) {
        mBase = application;
        mTargetVersion = mPatch.getMeta().getTargetVersion();
        this.mCallback = mCallback;
        this.mPatchPackagePrefix=suffix;
        this.patchId=mPatch.getMeta().getPatchId();
    }

    // Dispatched through Robust so that an applied patch can supply the value.
    public static long REAL_PATCH_VERSION() {
        try {
            // The index 1 tells the proxy which method is being redirected, distinct from 2 below;
            // with no patch applied, isSupported is false and 0 is returned.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
        } catch (Throwable ignore) {
        }
        return 0L;
    }

    // Dispatched through Robust so that an applied patch can supply the value.
    public static String PATCH_FORMAT_BUILD_TIME() {
        try {
            // Returns an empty string unless an applied patch supplies the value through index 2.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        } catch (Throwable ignore) {
        }
        return "";
    }

    private boolean checkRobust() {
        RobustLog.log("check robust result...");
        try {
            // For example, if fullToPatch yields "1234", the check passes only when the applied
            // patch reports 1234; non-numeric text throws NumberFormatException, which is caught
            // and gives false.
            long target = Long.parseLong(Version.fullToPatch(mTargetVersion));
            RobustLog.log("patch version is " + target);
            RobustLog.log("real time patch version is " + REAL_PATCH_VERSION());
            return target == REAL_PATCH_VERSION();
        } catch (Exception e) {
            RobustLog.log("check error");
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return false;
    }

    private static File getPatchCacheDirPath(Context context, String key) {
        File dir = context.getDir("patch_cache" + key, 0);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * Holds the location text from the latest exceptionNotify, which is passed to the callback
     * when an install fails.
     */
    private StringBuilder sb = new StringBuilder();

    @Override
    public void exceptionNotify(Throwable throwable, String s) {
        RobustLog.log("exceptionNotify where: " + s + " " + throwable);
        // Replaced on each call, so only the most recent location is kept; the throwable itself is
        // only logged.
        sb = new StringBuilder();
        sb.append(s).append("\n");
    }

    @Override
    public List<com.meituan.robust.Patch> fetchPatchList(Context context) {

        String robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
        RobustLog.log("robustApkHash :" + robustApkHash);

        com.meituan.robust.Patch patch = new com.meituan.robust.Patch();
        patch.setName("patch");
        String str = FilePaths.getTempJarPath();
        // For a temp path ending in "_temp.jar", the local path drops ".jar" and the temp path
        // drops "_temp.jar", so ".../p_temp.jar" gives ".../p_temp" and ".../p"; replace acts on
        // every occurrence.
        patch.setLocalPath(str.replace(".jar", ""));
        // Robust loads this class name from the jar, so the prefix must match the package the
        // patch was built under.
        patch.setPatchesInfoImplClassFullName(mPatchPackagePrefix + ".patch.PatchesInfoImpl");
        patch.setTempPath(str.replace("_temp.jar", ""));
        List<com.meituan.robust.Patch> list = new ArrayList<>();
        list.add(patch);
        return list;
    }

    public void install() {
        if(patchId!=null){
            TrackService.reportStartPatch(patchId);
        }
        // Event 29 is sent before the thread starts; events 30 and 31 come from
        // PatchExecutorPlus.patch.
        TrackService.track(mBase, null, 29);
        Thread thread = new PatchExecutorPlus(mBase, this, this);
        thread.setName(NamedThread.makeName(thread.getName(),
                "\u200bcom.torveria.duapp.libs.robustplus.core.InstallService"));
        thread.start();
    }

    @Override
    public void logNotify(String s, String s1) {
        RobustLog.log("logNotify log: " + s);
        RobustLog.log("logNotify where: " + s1);
    }

    @Override
    public void onPatchApplied(boolean result, com.meituan.robust.Patch patch) {
        RobustLog.log("onPatchApplied result: " + result);
        RobustLog.log("onPatchApplied patch: " + patch.getTempPath());
        // Runs even when Robust reports failure, so the callback always receives both flags.
        boolean robust = checkRobust();

        if (result && robust) {
            if(patchId!=null){
                TrackService.reportPatchSuccess(patchId);
            }
            // A full success passes an empty message and ignores any earlier exceptionNotify text.
            mCallback.installResult(true, true, "");
        } else {
            // The message may be empty when Robust never called exceptionNotify.
            mCallback.installResult(result, robust, sb.toString());
        }
    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, com.meituan.robust.Patch patch) {
        RobustLog.log("onPatchFetched result: " + result);
        RobustLog.log("onPatchFetched isNet: " + isNet);
        RobustLog.log("onPatchFetched patch: " + patch.getName());
    }

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<com.meituan.robust.Patch> patches) {
        RobustLog.log("onPatchListFetched result: " + result);
        RobustLog.log("onPatchListFetched isNet: " + isNet);
        for (com.meituan.robust.Patch patch : patches) {
            RobustLog.log("onPatchListFetched patch: " + patch.getName());
        }
    }

    @Override
    public boolean ensurePatchExist(com.meituan.robust.Patch patch) {
        return true;
    }

    @Override
    public boolean verifyPatch(Context context, com.meituan.robust.Patch patch) {
        return true;
    }
}

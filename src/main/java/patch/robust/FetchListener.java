/*
 * Turns patch fetch and download callbacks into log lines and TrackService events, sharing timing
 * and URL state through the public fields of one PatchManager. startFetch and startDownload each
 * reset manager.startTimestamp, so the duration sent with a later success or error is measured
 * from whichever of them ran last. Their URLs are kept on the manager for the matching success
 * events. hotInstall drives the manager: it selects a patch, checks its MD5 and hands it to
 * InstallService with the manager as install callback, or deletes the patch file on a mismatch.
 */
package patch.robust;

import android.os.Build;

import com.torveria.duapp.libs.robustplus.core.FetchCallback;
import com.torveria.duapp.libs.robustplus.core.InstallService;
import com.torveria.duapp.libs.robustplus.core.PatchService;
import com.torveria.duapp.libs.robustplus.core.track.TrackService;
import com.torveria.duapp.libs.robustplus.model.Patch;

import app.robust.monitor.RobustLog;

import java.io.File;
import java.util.Map;

public final class FetchListener extends FetchCallback {
    /**
     * Shared with every event handler for timing and URLs, and the object hotInstall selects and
     * installs through.
     */
    public final PatchManager manager;
    /**
     * Chooses the "v2" or "v1" label appended to the start, success and error events.
     */
    public final boolean useV2;

    public FetchListener(PatchManager manager, boolean useV2) {
        this.manager = manager;
        this.useV2 = useV2;
    }

    @Override
    public void startDownload(String downloadUrl) {
        manager.downloadUrl = downloadUrl;
        manager.startTimestamp = System.currentTimeMillis();
        RobustLog.log("startDownload");
        TrackService.track(manager.application, null, 11, downloadUrl, this.useV2 ? "v2" : "v1");
    }

    @Override
    public void cd(long currentSize, long totalSize) {
        RobustLog.log("cd");
        // The absolute value of currentSize is sent, so a negative count is reported as positive;
        // totalSize is sent as is.
        TrackService.track(manager.application, null, 24, String.valueOf(Math.abs(currentSize)), String.valueOf(totalSize));
    }

    @Override
    public void downloadSuccess(Map<String, String> patches) {
        RobustLog.log("downloadSuccess");
        // Elapsed time is now minus manager.startTimestamp; for example startDownload at 1000 ms
        // and downloadSuccess at 1250 ms sends "250".
        TrackService.track(manager.application, null, 12, patches, manager.downloadUrl, String.valueOf(System.currentTimeMillis() - manager.startTimestamp), this.useV2 ? "v2" : "v1");
    }

    @Override
    public void downloadError(String errorMsg) {
        RobustLog.log("downloadError");
        TrackService.track(manager.application, null, 26, errorMsg, String.valueOf(System.currentTimeMillis() - manager.startTimestamp), this.useV2 ? "v2" : "v1");
    }

    @Override
    public void startFetch(String url) {
        manager.startTimestamp = System.currentTimeMillis();
        RobustLog.log("fetch has start");
        TrackService.track(manager.application, null, 8, url, this.useV2 ? "v2" : "v1");
        // Stored for fetchSuccess, which sends it with its event.
        manager.fetchUrl = url;
    }

    @Override
    public void fetchError(String errorMsg) {
        RobustLog.log("fetchError");
        TrackService.track(manager.application, null, 25, errorMsg, String.valueOf(System.currentTimeMillis() - manager.startTimestamp), this.useV2 ? "v2" : "v1");
    }

    @Override
    public void fetchSuccess(String fileName, Map<String, String> patches) {
        RobustLog.log("fetchSuccess");
        TrackService.track(manager.application, null, 9, patches, fileName, manager.fetchUrl, String.valueOf(System.currentTimeMillis() - manager.startTimestamp), this.useV2 ? "v2" : "v1");
    }

    @Override
    public void hotInstall() {
        RobustLog.log("start hot install");
        PatchManager manager = this.manager;
        // Skipped entirely while PatchManager.startPatch has its static running flag set, so no
        // hot install starts between startPatch setting and clearing it.
        if (!PatchManager.isRunning) {
            // 热修复需要 Android M 及以上
            if (Build.VERSION.SDK_INT >= 23) {
                // Cleared first so that a null after selectPatch means no patch passed selection
                // and copying, rather than a leftover from an earlier run.
                manager.currentPatch = null;
                manager.selectPatch();
                if (manager.currentPatch != null) {
                    if (PatchService.checkMD5(manager.currentPatch)) {
                        manager.installStartTime = System.currentTimeMillis();
                        try {
                            // The manager is the install callback, so its installResult receives
                            // the outcome; exceptions thrown here are only logged.
                            new InstallService(manager.application, manager.config.patchKey, manager.currentPatch, manager).install();
                        } catch (Exception e) {
                            RobustLog.logMessage("install service error: " + e.getMessage());
                        }
                    } else {
                        RobustLog.log("check md5 fail");
                        // Reports PatchService.md5 alongside the md5 in the patch metadata, then
                        // removes the patch file if it exists.
                        TrackService.track(manager.application, null, 21, PatchService.md5, manager.currentPatch.getMeta().getMd5());
                        Patch patch = manager.currentPatch;
                        if (patch != null) {
                            File file = patch.getFile();
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        RobustLog.log("CountDownLatch 0 md5 fail");
                    }
                }
            } else {
                RobustLog.logMessage("under Android M, skip hot install");
            }
        }
    }

    @Override
    public void containsPatch(String apkVersion, String originVersion, String targetVersion) {
        RobustLog.log("containsPatch");
        TrackService.track(manager.application, null, 10, apkVersion, originVersion, targetVersion);
    }

    @Override
    public void noPatch() {
        RobustLog.log("noPatch");
    }
}

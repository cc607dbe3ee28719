/*
 * Selects, copies and installs a local hot patch and reports each stage through TrackService.
 * startPatch runs behind the static isRunning flag, starts a background install task and blocks
 * the calling thread on installLatch. installResult, the install callback, records failures with
 * Error.record and counts the latch down. selectPatch filters candidates through
 * PatchErrorValidator and VersionValidator and sets currentPatch only after a successful copy;
 * installResult later reads its target version. FetchListener writes and reads downloadUrl,
 * fetchUrl and startTimestamp to time its events.
 */
package patch.robust;

import android.app.Application;

import com.torveria.duapp.libs.robustplus.core.BackdoorService;
import com.torveria.duapp.libs.robustplus.core.ConfigService;
import com.torveria.duapp.libs.robustplus.core.IInstallCallback;
import com.torveria.duapp.libs.robustplus.core.IPatchValidator;
import com.torveria.duapp.libs.robustplus.core.InstallService;
import com.torveria.duapp.libs.robustplus.core.PatchService;
import com.torveria.duapp.libs.robustplus.core.track.TrackService;
import com.torveria.duapp.libs.robustplus.helper.FilePaths;
import com.torveria.duapp.libs.robustplus.helper.PatchUtils;
import com.torveria.duapp.libs.robustplus.helper.SubdirectoryFilter;
import com.torveria.duapp.libs.robustplus.model.Error;
import com.torveria.duapp.libs.robustplus.model.Patch;
import com.torveria.duapp.libs.robustplus.model.Version;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.SkuCardMultiTask;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.SkuCardVisibilityTask;

import app.robust.monitor.LaunchConfig;
import app.robust.monitor.RobustLog;

import app.thread.NamedThread;

import executor.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Function：补丁加载的管理类，负责补丁的本地插入。
 *
 */
public final class PatchManager implements IInstallCallback {
    /**
     * 补丁是否在运行中
     */
    public static volatile boolean isRunning;
    /**
     * Chooses the branch in selectPatch: on a cold start the patch directory is cleaned, otherwise
     * LaunchConfig.activityCount must be 0.
     */
    public static boolean isColdStart;
    public static boolean debugMode;
    public static boolean enabledFlag;


    /**
     * 此时的上下文信息
     */
    public Application application;

    /**
     * 补丁的保持和释放功能。
     */
    public volatile CountDownLatch installLatch;

    public String downloadUrl;
    public String fetchUrl;
    /**
     * Set by FetchListener when a fetch or download starts; the elapsed times it reports are
     * measured from here.
     */
    public long startTimestamp;

    /**
     * 补丁安装开始的时间戳
     */
    public long installStartTime;

    public PatchConfig config;

    public String installVersion;

    /**
     * 当前的待安装的Patch
     */
    public volatile Patch currentPatch;

    /**
     * 选择通过校验的最新补丁并拷贝，成功后作为待安装的补丁。
     */
    public void selectPatch() {
        // Stays -1 on a cold start, so event 2 then carries "1" and "-1"; on a hot start it holds
        // the count read from LaunchConfig.
        int count = -1;
        if (PatchManager.isColdStart) {
            // 开始清理补丁目录
            {
                // Only subdirectories of the root that SubdirectoryFilter accepts for the current
                // build version are removed recursively.
                String sign = Version.buildVersion();
                File rootDir = new File(FilePaths.rootDir);
                if (rootDir.exists()) {
                    // 递归删除文件夹下的所有内容
                    File[] dirs = rootDir.listFiles(new SubdirectoryFilter(sign));
                    // listFiles returns null when the directory cannot be listed, in which case
                    // nothing is deleted.
                    if (dirs != null) {
                        for (File dir : dirs) {
                            RobustLog.log("delete " + dir.getAbsolutePath());
                            FilePaths.deleteRecursively(dir);
                        }
                    }
                }
            }
        } else {
            // 热启动时计数不为0则跳过
            count = LaunchConfig.activityCount;
            // Any non-zero count aborts selection before event 2 is tracked, leaving currentPatch
            // untouched.
            if (count != 0) {
                // error code 15
                TrackService.track(this.application, null, 15, String.valueOf(count));
                RobustLog.log("hot start invalid: count " + count);
                return;
            } else {
                RobustLog.log("hot start");
            }
        }
        TrackService.track(this.application, null, 2, (isColdStart ? "1" : "0"), String.valueOf(count));

        if (!PatchUtils.isPatchDirValid()) {
            return;
        }

        // 获取当前最新的补丁，必须要通过补丁的安装验证
        List<IPatchValidator> validatorPaths = new ArrayList<>();
        // Both validators go to PatchService.latest, the error validator first and the version
        // check second.
        IPatchValidator patchErrorValidator = new PatchErrorValidator(this);
        validatorPaths.add(patchErrorValidator);
        validatorPaths.add(new VersionValidator());
        Patch patch = PatchService.latest(validatorPaths);

        // 检查此时Patch补丁包的可用性
        if (patch != null) {
            RobustLog.log("copy patch");
            // currentPatch is set only after a successful copy; on a copy failure or when no patch
            // is valid it keeps its previous value, which hotInstall clears to null beforehand.
            if (PatchService.copyPatch(patch)) {
                RobustLog.log("track 4 isCold = " + PatchManager.isColdStart);
                TrackService.track(this.application, null, 4, patch.getMeta().getTargetVersion());
                RobustLog.log("track 4 finish " + PatchManager.isColdStart);
                currentPatch = patch;
                RobustLog.logError("select " + patch);
            } else {
                RobustLog.logMessage("copy error");
            }
        } else {
            RobustLog.log("validate error");
        }
    }

    /**
     * 启动一个后台线程进行补丁的加载操作
     */
    public void startPatch() {
        // turn on / off robust patch
        if (!isRunning) {
            // Set before any work and cleared once the latch wait returns or the config is off; a
            // call made meanwhile only tracks event 13.
            isRunning = true;
            RobustLog.log("run...");
            if (ConfigService.getEnable()) {
                // When BackdoorService grants access, a one-count latch is used and the caller
                // waits with no timeout until it reaches zero, then returns without starting the
                // later thread.
                if (BackdoorService.canAccess(application.getApplicationContext())) {
                    RobustLog.log("start Backdoor Service");
                    installLatch = new CountDownLatch(1);
                    Thread thread = new NamedThread(new SkuCardVisibilityTask(this, 1), "\u200bcom.torveria.duapp.libs.robustplus.DuPatchImpl");
                    TaskExecutor.start(thread, "\u200bcom.torveria.duapp.libs.robustplus.DuPatchImpl");
                    try {
                        // Blocks the calling thread; the countDown in installResult is one way the
                        // count reaches zero.
                        installLatch.await();
                        RobustLog.log("CountDownLatch 0 install finish");
                        isRunning = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    // Two counts must arrive before the timed wait below can return early.
                    installLatch = new CountDownLatch(2);
                }

                Thread installThread = new NamedThread(new PatchThreadTask(this, 2), "DuPatchThread", "\u200bcom.torveria.duapp.libs.robustplus.DuPatchImpl");
                TaskExecutor.start(installThread, "\u200bcom.torveria.duapp.libs.robustplus.DuPatchImpl");

                try {
                    RobustLog.log("CountDownLatch await");
                    // The result of the timed wait is ignored, so the flow continues after 1500 ms
                    // whether or not both counts arrived.
                    installLatch.await(1500, TimeUnit.MILLISECONDS);
                    RobustLog.log("CountDownLatch awake");
                    isRunning = false;

                    // Created only after the wait, so this task starts at most about 1500 ms after
                    // the install task; an install taking 3 s still lets it start at 1.5 s.
                    Thread downloadThread = new NamedThread(new SkuCardMultiTask(this, 2), "DuPatchFetchThread", "\u200bcom.torveria.duapp.libs.robustplus.DuPatchImpl");
                    downloadThread.setName(NamedThread.makeThreadName(downloadThread.getName(), "\u200bcom.torveria.duapp.libs.robustplus.DuPatchImpl"));
                    downloadThread.start();
                } catch (Exception e) {
                    RobustLog.logMessage(e.getLocalizedMessage());
                    e.printStackTrace();
                }
            } else {
                RobustLog.log("config off");
                // config is turn off error code 14
                TrackService.track(this.application, null, 14);
                isRunning = false;
            }
        } else {
            // error code 13
            TrackService.track(this.application, null, 13);
            RobustLog.log("isRunning");
        }
    }

    @Override
    public void installResult(boolean success, boolean validate, String msg) {
        RobustLog.log("patch install " + (success ? "success" : "fail " + msg));
        RobustLog.log("patch validate " + (!validate ? "fail " + msg : "success"));

        // Event 5 carries the install duration measured from installStartTime, which hotInstall
        // sets just before installing.
        if (success) {
            TrackService.track(this.application, this.currentPatch, 5, String.valueOf(System.currentTimeMillis() - this.installStartTime));
            if (validate) {
                RobustLog.log("robust check success. full version code currently: " + InstallService.REAL_PATCH_VERSION());
                TrackService.track(this.application, null, 6, String.valueOf(InstallService.REAL_PATCH_VERSION()));
            } else {
                RobustLog.log("robust check fail");
                TrackService.track(this.application, this.currentPatch, 23);
                // Code 3 is recorded here for a successful install whose check failed, and code 1
                // below for a failed install; both read the target version from currentPatch,
                // which must be non-null.
                Error.record(3, this.currentPatch.getMeta().getTargetVersion());
            }
        } else {
            Error.record(1, this.currentPatch.getMeta().getTargetVersion());
            TrackService.track(this.application, null, 22, msg);
        }
        RobustLog.log("CountDownLatch 0 install finish");
        // Counted down on every result, success or failure, so a waiting startPatch can go on; the
        // null check covers the case where startPatch never created a latch.
        if (installLatch != null) {
            installLatch.countDown();
        }
    }
}

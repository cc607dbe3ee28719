package patch.robust;

import com.torveria.duapp.libs.robustplus.core.InstallService;
import com.torveria.duapp.libs.robustplus.core.PatchService;
import com.torveria.duapp.libs.robustplus.model.Patch;

import app.robust.monitor.RobustLog;

import java.util.concurrent.CountDownLatch;

/**
 * The start's patch install thread (PatchManager.startPatch): selects the newest valid patch and
 * installs it. installLatch (count 2) is counted down once when the selection is done and once by
 * installResult; when nothing is installed both counts are released here.
 */
public final class PatchThreadTask implements Runnable {
    public final int taskType;
    public final Object target;

    public PatchThreadTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void run() {
        PatchManager manager = (PatchManager) this.target;
        boolean installing = false;
        manager.currentPatch = null;
        manager.selectPatch();
        Patch patch = manager.currentPatch;
        if (patch != null) {
            if (PatchService.checkMD5(patch)) {
                manager.installStartTime = System.currentTimeMillis();
                try {
                    new InstallService(manager.application, manager.config.patchKey, patch, manager).install();
                    installing = true;
                } catch (Exception e) {
                    RobustLog.logMessage("install service error: " + e.getMessage());
                }
            } else {
                RobustLog.log("check md5 fail");
            }
        }
        CountDownLatch latch = manager.installLatch;
        if (latch != null) {
            latch.countDown();
            if (!installing) {
                latch.countDown();
            }
        }
    }
}

package patch.robust;

import com.torveria.duapp.libs.robustplus.core.IPatchValidator;
import com.torveria.duapp.libs.robustplus.core.PatchService;
import com.torveria.duapp.libs.robustplus.model.Patch;

import app.robust.monitor.RobustLog;

/**
 * Function: 补丁的参数验证逻辑
 *
 */
public final class VersionValidator implements IPatchValidator {

    public VersionValidator() {
    }

    /**
     * Rejects a patch that fails PatchService.checkVersion. Only a log line is written; no event
     * is tracked.
     */
    @Override
    public boolean validate(Patch patch) {
        if (!PatchService.checkVersion(patch)) {
            RobustLog.log("lower version, skip...");
            return false;
        }
        return true;
    }
}

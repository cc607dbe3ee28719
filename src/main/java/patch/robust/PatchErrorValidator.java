/*
 * Accepts a patch only when PatchService.checkError passes; on rejection it reports the patch's
 * install, runtime and validate error counts through TrackService and logs the outcome.
 * PatchManager.selectPatch places it first in its validator list.
 */
package patch.robust;

import com.torveria.duapp.libs.robustplus.core.IPatchValidator;
import com.torveria.duapp.libs.robustplus.core.PatchService;
import com.torveria.duapp.libs.robustplus.core.track.TrackService;
import com.torveria.duapp.libs.robustplus.model.Error;
import com.torveria.duapp.libs.robustplus.model.Patch;

import app.robust.monitor.RobustLog;

/**
 * Function: 补丁的错误验证器
 *
 */
public final class PatchErrorValidator implements IPatchValidator {

    public final PatchManager manager;

    public PatchErrorValidator(PatchManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean validate(Patch patch) {

        PatchManager manager = this.manager;
        boolean valid = PatchService.checkError(patch);
        if (!valid) {
            Error error = patch.getError();
            // The counts default to 0 when the patch has no Error record, so such a rejected patch
            // is reported as 0, 0, 0.
            int installCount = 0;
            int runtimeCount = 0;
            int validateCount = 0;
            if (error != null) {
                installCount = error.getInstallCount();
                runtimeCount = error.getRuntimeCount();
                validateCount = error.getValidateCount();
            }
            //error code 17
            TrackService.track(manager.application, null, 17, String.valueOf(installCount), String.valueOf(runtimeCount), String.valueOf(validateCount));
            RobustLog.log(".error invalid");
        } else {
            RobustLog.log(".error valid");
        }
        return valid;
    }
}

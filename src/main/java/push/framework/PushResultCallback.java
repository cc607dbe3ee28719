/*
 * Completes the pending task from a remote status. A missing status becomes ERROR_UNKNOWN, and a
 * zero status code with a PushResult payload sets that result. Any other case, including a zero
 * code without a PushResult, sets the task's exception instead.
 */
package push.framework;

import model.PushResult;

public final class PushResultCallback extends FinishedPageCallback<PushResult> {
    @Override
    public final void onResult(com.hihonor.push.sdk.j_2 error, Object data) {
        if (error == null)
            error = com.hihonor.push.sdk.k_2.ERROR_UNKNOWN.a();
        int i = error.a;
        com.hihonor.push.sdk.k_2 success = com.hihonor.push.sdk.k_2.SUCCESS;
        if (i == 0) {
            if (data instanceof PushResult) {
                PushResult pushResult = (PushResult) data;
                this.completionSource.setResult(pushResult);
                return;
            }
            error = com.hihonor.push.sdk.k_2.ERROR_INTERNAL_ERROR.a();
        }
        i = error.a;
        this.completionSource.setException(error);
    }
}

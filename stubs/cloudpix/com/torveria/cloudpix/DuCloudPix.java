// Stand-in for the risk verification SDK (DuCloudPix: the puzzle check a server asks for before it
// sends a code), which no registry serves. The verification service cannot be reached here, so a
// check never passes: every opened check answers onFailed at once. Called members only.
package com.torveria.cloudpix;

import android.app.Activity;

import com.torveria.cloudpix.bean.ErrorBean;

public final class DuCloudPix {
    /** The code onFailed reports when no verification service is available. */
    public static final int ERROR_UNAVAILABLE = -1;

    public interface DuCloudPixCallback {
        void onSuccess();

        void onClosed(int code);

        void onFailed(ErrorBean errorBean);
    }

    private DuCloudPix() {
    }

    public static void openCloudPix(Activity activity, String sessionId, DuCloudPixCallback callback) {
        callback.onFailed(new ErrorBean(ERROR_UNAVAILABLE, "verification service unavailable (session " + sessionId + ")"));
    }
}

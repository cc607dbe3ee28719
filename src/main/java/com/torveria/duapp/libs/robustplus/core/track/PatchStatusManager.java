package com.torveria.duapp.libs.robustplus.core.track;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The latest stage each patch of this process has reached, sent with every patch fetch
 * (FetchService.getFormValuePatchStatus): 1 downloaded, 2 install started, 3 installed, 4 a patched
 * method ran. A stage never goes back to a lower number.
 */
public final class PatchStatusManager {

    public static final int STATUS_DOWNLOADED = 1;
    public static final int STATUS_PREPARED = 2;
    public static final int STATUS_INSTALLED = 3;
    public static final int STATUS_METHOD_EXECUTED = 4;

    private static final PatchStatusManager INSTANCE = new PatchStatusManager();

    private final Map<String, Integer> statuses = new LinkedHashMap<>();

    private PatchStatusManager() {
    }

    public static PatchStatusManager getInstance() {
        return INSTANCE;
    }

    public void onDownloadSuccess(String patchId) {
        update(patchId, STATUS_DOWNLOADED);
    }

    public void onPrepareExec(String patchId) {
        update(patchId, STATUS_PREPARED);
    }

    public void onInstallSuccess(String patchId) {
        update(patchId, STATUS_INSTALLED);
    }

    public void onPatchMethodExec(String patchId, String methodId, String methodDesc) {
        update(patchId, STATUS_METHOD_EXECUTED);
    }

    private synchronized void update(String patchId, int status) {
        if (patchId == null) {
            return;
        }
        Integer current = statuses.get(patchId);
        if (current == null || current < status) {
            statuses.put(patchId, status);
        }
    }

    public synchronized Map<String, Integer> getPatchStatusSnapshot() {
        return new HashMap<>(statuses);
    }
}

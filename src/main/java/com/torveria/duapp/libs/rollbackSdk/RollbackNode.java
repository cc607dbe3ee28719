/*
 * Holds one rollback node's id and timestamp. On construction it reads from the multi-process MMKV
 * store "ROLL_BACK_SDK" whether the launcher finished for that node, using the key
 * "isLauncherFinish-" plus the id and defaulting to false when nothing is stored.
 */
package com.torveria.duapp.libs.rollbackSdk;

import com.tencent.mmkv.MMKV;

public final class RollbackNode {
    public final MMKV prefs;
    public final String nodeId;
    public final long timestamp;
    public boolean launcherFinished;

    public RollbackNode(String nodeId, long timestamp) {
        prefs = MMKV.mmkvWithID("ROLL_BACK_SDK", MMKV.MULTI_PROCESS_MODE);
        this.nodeId = nodeId;
        this.timestamp = timestamp;
        this.launcherFinished = prefs.getBoolean("isLauncherFinish-" + nodeId, false);
    }

    @Override
    public final String toString() {
        return "NodeBean{" +
                "timestamp=" + timestamp +
                ", isLauncherFinish=" + launcherFinished +
                '}';
    }
}

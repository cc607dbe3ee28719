package com.torveria.duapp.libs.duapm2.network.model;

/**
 * One finished HTTP exchange as the network statistics count it: whether it succeeded, and how
 * many bytes came down in how many milliseconds.
 */
public final class HttpTransactionStats {
    private final boolean success;
    private final long downlinkDataSize;
    private final long downlinkCostTime;

    public HttpTransactionStats(boolean success, long downlinkDataSize, long downlinkCostTime) {
        this.success = success;
        this.downlinkDataSize = downlinkDataSize;
        this.downlinkCostTime = downlinkCostTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getDownlinkDataSize() {
        return downlinkDataSize;
    }

    public long getDownlinkCostTime() {
        return downlinkCostTime;
    }
}

package com.torveria.duapp.common.net.ncl;

/**
 * The running cost of request signing, in nanoseconds: oStartTime is when the current signature
 * began, o the time spent in the body encoding, go the whole signing time. SignUtils adds to it only
 * while canCostOpen (NetMonitorConfig.signCost) is on; its callers hold SignUtils' class lock.
 */
public final class cst {
    private static final cst instance = new cst();

    public boolean canCostOpen;
    public long oStartTime;
    public long o;
    public long go;

    private cst() {
    }

    public static cst getInstance() {
        instance.canCostOpen = NetMonitorConfig.signCost;
        return instance;
    }
}

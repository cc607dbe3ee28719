package com.torveria.duapp.core.heiner.crash;

/**
 * A crash that EmergencyCrashHandler has looked at, handed on to HackLoopCrashHandler: the original
 * throwable (as the cause) with the rule's tag (1: report and keep the loop alive), the matched
 * crash id, whether a heap dump was taken (1) and the dex file that the crashing class came from.
 */
public final class PreProcessThrowable extends RuntimeException {
    private final int crashTag;
    private final String crashId;
    private final int dumpHprof;
    private String classLocationDex = "";

    public PreProcessThrowable(Throwable throwable, int crashTag, String crashId, int dumpHprof) {
        super(String.valueOf(throwable), throwable);
        this.crashTag = crashTag;
        this.crashId = crashId;
        this.dumpHprof = dumpHprof;
        // The wrapper reports where the original was thrown.
        if (throwable != null) {
            setStackTrace(throwable.getStackTrace());
        }
    }

    public PreProcessThrowable setClassLocationDex(String classLocationDex) {
        this.classLocationDex = classLocationDex;
        return this;
    }

    public int getCrashTag() {
        return crashTag;
    }

    public String getCrashId() {
        return crashId;
    }

    public int getDumpHprof() {
        return dumpHprof;
    }

    public String getClassLocationDex() {
        return classLocationDex;
    }
}

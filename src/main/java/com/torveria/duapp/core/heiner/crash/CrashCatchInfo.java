package com.torveria.duapp.core.heiner.crash;

/**
 * One rule of the crash fixer: a crash matches when its type, thread, message, device brand, SDK
 * level, app version and throwing class/method match these patterns ("*" or empty matches any;
 * several values are comma-separated). crashId and crashTag name the rule in reports; ignoreUpload
 * and dumpHprof (0/1) say whether a caught crash is still uploaded and whether a heap dump is taken.
 */
public class CrashCatchInfo {
    public String matchVersion;
    public String matchCrashType;
    public String matchThreadName;
    public String matchMessage;
    public String matchBrand;
    public String matchSDKINIT;
    public String matchClass;
    public String matchMethod;
    public String matchMethodSign;
    public String matchResult;
    public String crashId;
    public int crashTag;
    public int ignoreUpload;
    public int dumpHprof;
    public String classLocation;
}

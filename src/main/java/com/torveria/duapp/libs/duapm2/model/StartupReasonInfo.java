package com.torveria.duapp.libs.duapm2.model;

/**
 * Why and how the process last started, as the system's start records tell it (API 35 on): the
 * start type and reason codes, the launching intent described as text, and the start's timestamps.
 * EMPTY stands for "nothing known" and is never filled.
 */
public final class StartupReasonInfo {

    public static final StartupReasonInfo EMPTY = new StartupReasonInfo();

    public int startType;
    public int startReason;
    public String intentAction = "";
    public String startupTimestamps = "";
}

package com.torveria.duapp.libs.dulogger.model;

/**
 * One log entry on its way to the log writers: its level (android.util.Log's priorities), tag and
 * text.
 */
public final class LogInfo {
    public int priority;
    public String tag;
    public String message;

    public LogInfo() {
    }
}

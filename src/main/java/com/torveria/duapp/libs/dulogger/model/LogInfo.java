package com.torveria.duapp.libs.dulogger.model;

/**
 * One log entry on its way to the log writers: its level (android.util.Log's priorities), tag,
 * text and kind (log_type: "CodeLog" for the app's own log calls).
 */
public final class LogInfo {
    public int priority;
    public String tag;
    public String message;
    public String log_type;

    public LogInfo() {
    }
}

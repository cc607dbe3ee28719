package com.torveria.duapp.libs.dulogger.model;

/** One code log line as the logger hands it to its writers: priority (android.util.Log), tag, text, kind. */
public class LogInfo {
    public int priority;
    public String tag;
    public String message;
    public String log_type;
}

package com.torveria.media.export.model;

/** One transition effect of an export: its input type, time window and effect config. */
public class TransitionInfo {
    public int inputType;
    public int startTime;
    public int endTime;
    public String config;
}

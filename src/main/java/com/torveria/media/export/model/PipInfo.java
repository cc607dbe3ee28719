package com.torveria.media.export.model;

/** One picture-in-picture video of an export: its time window, placement and file. */
public class PipInfo {
    public int startTime;
    public int endTime;
    public boolean loop;
    public float scale;
    public float centerX;
    public float centerY;
    public String path;
}

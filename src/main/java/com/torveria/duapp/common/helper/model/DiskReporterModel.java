/*
 * Serializable value holder for one disk entry to report: its path, size, last-modified time text
 * and a disk type number, with a toString that prints all four.
 */
package com.torveria.duapp.common.helper.model;

import java.io.Serializable;

/**
 * 磁盘上报
 */
public class DiskReporterModel implements Serializable {
    public String path;

    public long size;

    public String lastModifiedTime;

    public int diskType;


    @Override
    public String toString() {
        return "DiskReporterModel{" +
                "path='" + path + '\'' +
                ", size='" + size + '\'' +
                ", lastModifiedTime='" + lastModifiedTime + '\'' +
                ", diskType='" + diskType + '\'' +
                '}';
    }
}

package com.torveria.model.publish;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One gallery item with its content scores, a row of DuDataBase's SmartGalleryModel table
 * (columns as its migrations 8->9 and 9->10 create them).
 */
@Entity
public class SmartGalleryModel {
    @PrimaryKey
    @NonNull
    public String path = "";
    @ColumnInfo(defaultValue = "0")
    public long time;
    @ColumnInfo(defaultValue = "0")
    public float shoes;
    @ColumnInfo(defaultValue = "0")
    public float outfit;
    @ColumnInfo(defaultValue = "0")
    public boolean isVideo;
    @ColumnInfo(defaultValue = "0")
    public boolean isHighQuality;
    public String totalTime;
    public String month;
    public String city;
    @ColumnInfo(defaultValue = "0")
    public long size;
    @ColumnInfo(defaultValue = "0")
    public int width;
    @ColumnInfo(defaultValue = "0")
    public int height;
    @ColumnInfo(defaultValue = "0")
    public float food;
    @ColumnInfo(defaultValue = "0")
    public float fitness;
    @ColumnInfo(defaultValue = "0")
    public float pet;
    @ColumnInfo(defaultValue = "0")
    public float game;
    @ColumnInfo(defaultValue = "0")
    public int backup;
}

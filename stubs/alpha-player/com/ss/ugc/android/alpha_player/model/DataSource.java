// Stand-in for ByteDance's AlphaPlayer (not served by the registry): the members the project calls.
package com.ss.ugc.android.alpha_player.model;

/** The video files to play in portrait and in landscape, under one base directory. */
public final class DataSource {
    public String baseDir = "";
    public String portraitPath = "";
    public int portraitScaleType;
    public String landscapePath = "";
    public int landscapeScaleType;

    public DataSource setBaseDir(String baseDir) {
        this.baseDir = baseDir.endsWith("/") ? baseDir : baseDir + "/";
        return this;
    }

    public DataSource setPortraitPath(String path, int scaleType) {
        this.portraitPath = path;
        this.portraitScaleType = scaleType;
        return this;
    }

    public DataSource setLandscapePath(String path, int scaleType) {
        this.landscapePath = path;
        this.landscapeScaleType = scaleType;
        return this;
    }

    /** The file for the given orientation. */
    public String getPath(boolean portrait) {
        return baseDir + (portrait ? portraitPath : landscapePath);
    }

    public int getScaleType(boolean portrait) {
        return portrait ? portraitScaleType : landscapeScaleType;
    }
}

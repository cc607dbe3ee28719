package com.torveria.duapp.modules.rn.utils;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class ThumbFileFilter implements FilenameFilter {
    public final SnapShotHelper helper;

    public ThumbFileFilter(SnapShotHelper helper) {
        this.helper = helper;
    }

    /**
     * Accepts the thumbnails of this mini: names that start with its miniId followed by "_"
     * (SnapShotHelper.getThumbPath names them so).
     */
    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(helper.miniId + "_");
    }
}

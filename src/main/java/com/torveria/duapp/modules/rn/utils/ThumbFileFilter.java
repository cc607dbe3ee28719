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
     * Accepts a name according to StringsKt.G, called with the name and this miniId followed by
     * "_".
     */
    @Override
    public final boolean accept(File file, String name) {
        return StringsKt.G(name, helper.miniId + "_");
    }
}

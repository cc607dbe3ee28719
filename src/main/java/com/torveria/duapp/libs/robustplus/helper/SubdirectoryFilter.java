/*
 * Accepts only entries that are directories and whose name differs from excludedName; the match is
 * exact and case-sensitive, and excludedName must be non-null.
 */
package com.torveria.duapp.libs.robustplus.helper;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 过滤出文件夹，忽略指定名称 [ignore]
 */
public final class SubdirectoryFilter implements FilenameFilter {
    public final String excludedName;

    public SubdirectoryFilter(String ignore) {
        this.excludedName = ignore;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return !excludedName.equals(name) && new File(dir, name).isDirectory();
    }
}

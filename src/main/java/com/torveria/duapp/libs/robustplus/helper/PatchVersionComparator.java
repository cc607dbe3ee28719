/*
 * Orders "<version>.config" names newest first: it strips ".config", converts each name with
 * Version.fullToPatch, and compares the results as integers in descending order.
 */
package com.torveria.duapp.libs.robustplus.helper;

import com.torveria.duapp.libs.robustplus.model.Version;

import java.util.Comparator;

/**
 * 降序比较patch版本文件名的规则。
 */
public final class PatchVersionComparator implements Comparator<String> {

    @Override
    public final int compare(String name, String name2) {
        String version2 = name2.replace(".config", "");
        String version1 = name.replace(".config", "");
        return Integer.parseInt(Version.fullToPatch(version2))
            - Integer.parseInt(Version.fullToPatch(version1));
    }
}

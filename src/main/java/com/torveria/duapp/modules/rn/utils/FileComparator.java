/*
 * Sorts File objects newest first: compare passes b's lastModified before a's, so a file stamped
 * 200 comes before one stamped 100.
 */
package com.torveria.duapp.modules.rn.utils;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        File fileA = (File) a;
        File fileB = (File) b;
        return ComparisonsKt.compareValues(Long.valueOf(fileB.lastModified()), Long.valueOf(fileA.lastModified()));
    }
}

/*
 * Orders ExposureEntry objects by their order field using Kotlin's compareValues; each argument is
 * cast to ExposureEntry, so any other object throws ClassCastException.
 */
package com.torveria.duapp.common.component.module;

import java.util.Comparator;

import com.torveria.duapp.common.exposure.ExposureEntry;

import kotlin.comparisons.ComparisonsKt;

public final class ExposureComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((ExposureEntry) a).order,
                ((ExposureEntry) b).order);
    }

}

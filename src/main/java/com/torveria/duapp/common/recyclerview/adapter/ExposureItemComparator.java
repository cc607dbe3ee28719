/*
 * Orders exposure items by ascending AreaPositionItem position. Both elements are cast, so an
 * element of any other type throws ClassCastException.
 */
package com.torveria.duapp.common.recyclerview.adapter;

import com.torveria.duapp.common.exposure.AreaPositionItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExposureItemComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((AreaPositionItem) a).position, ((AreaPositionItem) b).position);
    }
}

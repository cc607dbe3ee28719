/*
 * Orders map entries by the natural order of their String keys; signMapWithCallback sorts its
 * parameters with it before concatenation.
 */
package com.torveria.duapp.common.utils;

import java.util.Comparator;
import java.util.Map;

public final class StringKeyEntryComparator implements Comparator<Map.Entry<String, String>> {
    @Override
    public int compare(Map.Entry<String, String> entry, Map.Entry<String, String> entry2) {
        return entry.getKey().toString().compareTo(entry2.getKey());
    }
}

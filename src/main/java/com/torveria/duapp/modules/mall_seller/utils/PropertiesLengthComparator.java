/*
 * Comparator for RecordModel lists that orders records by the length of their propertiesValues
 * strings and ignores the text itself.
 */
package com.torveria.duapp.modules.mall_seller.utils;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.RecordModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PropertiesLengthComparator<T> implements Comparator {
    // Longer propertiesValues sort first
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The second argument is read and compared first; this swapped order is what gives the
        // descending result.
        String propertiesValues = ((RecordModel) second).getPropertiesValues();
        if (propertiesValues == null) {
            // Null counts as length 0, so records without properties sort after every non-empty
            // one.
            propertiesValues = "";
        }
        String propertiesValues2 = ((RecordModel) first).getPropertiesValues();
        if (propertiesValues2 == null) {
            propertiesValues2 = "";
        }
        // Lengths 5 and 3 give compareValues(3, 5), a negative result, so the longer record comes
        // first; equal lengths give 0.
        return ComparisonsKt.compareValues(Integer.valueOf(propertiesValues.length()), Integer.valueOf(propertiesValues2.length()));
    }
}

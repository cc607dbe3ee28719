/*
 * Orders AddressDataResponseModel items by name through compareValues, lexicographically; a null
 * name counts as an empty string, so it sorts ahead of any non-empty name.
 */
package com.torveria.duapp.common.helper.address;

import com.torveria.duapp.common.helper.address.model.AddressDataResponseModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AddressNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t2, Object t3) {
        // Elements of any other type fail this cast with ClassCastException.
        String str = ((AddressDataResponseModel) t2).getName();
        if (str == null) {
            str = "";
        }
        String str2 = ((AddressDataResponseModel) t3).getName();
        if (str2 == null) {
            str2 = "";
        }
        return ComparisonsKt.compareValues(str, str2);
    }
}

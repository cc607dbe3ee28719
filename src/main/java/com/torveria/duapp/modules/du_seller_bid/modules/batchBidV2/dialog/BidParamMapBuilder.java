/*
 * Builds an ArrayMap sized by i, holding str mapped to str2 and str3 mapped to l; if both keys are
 * equal, the second put replaces the first.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog;

import android.util.ArrayMap;

public final class BidParamMapBuilder {
    public static ArrayMap<String, Object> createArrayMap(int i, Long l, String str, String str2, String str3) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>(i);
        arrayMap.put(str, str2);
        arrayMap.put(str3, l);
        return arrayMap;
    }
}

/*
 * Orders {start,end} long pairs by start, so Solution.merge can sort ranges before joining them.
 */
package com.danikula.videocache.OneStrategy;

import java.util.Comparator;

public final class MergeAreaComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Solution.compareMergeStart((long[])first, (long[])second);
    }
}

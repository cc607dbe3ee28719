/*
 * Orders {start,end} long pairs by start through Solution.compareDownloadStart, so cached ranges
 * can be sorted before the next download gap is chosen.
 */
package com.danikula.videocache.OneStrategy;

import java.util.Comparator;

/**downloadStart比较器**/
public final class DownloadAreaComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Solution.compareDownloadStart((long[])first, (long[])second);
    }
}

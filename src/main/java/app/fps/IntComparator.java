/*
 * Sorts Integer values in ascending order by subtracting the second from the first.
 */
package app.fps;

import java.util.Comparator;

public final class IntComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer o1, Integer o2) {
        return o1 - o2;
    }
}

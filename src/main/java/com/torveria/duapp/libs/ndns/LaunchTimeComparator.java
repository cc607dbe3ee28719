/*
 * Orders delayed resolvers by ascending launch delay so MultipleDns starts them in that order.
 */
package com.torveria.duapp.libs.ndns;

import java.util.Comparator;

public final class LaunchTimeComparator implements Comparator<MultipleDns.DelayedDns> {
    @Override
    public int compare(MultipleDns.DelayedDns lhs, MultipleDns.DelayedDns rhs) {
        return Long.compare(lhs.delayNanos, rhs.delayNanos);
    }
}

/*
 * Cache-key filter that accepts a key only when its URI string is non-null and non-empty; an
 * argument that is not a CacheKey throws ClassCastException.
 */
package com.torveria.duapp.libs.duimageloaderview.initialization;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;

public final class NonEmptyUriPredicate implements Predicate {
    @Override
    public final boolean apply(final Object o) {
        final String uriString = ((CacheKey) o).getUriString();
        boolean b = true;
        if (uriString != null) {
            if (uriString.length() != 0) {
                b = false;
            }
        }
        return !b;
    }
}

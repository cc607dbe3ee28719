/*
 * Decides whether a path passes two shared, mutable sets of substrings. A match in allowedPaths
 * wins first, then a match in ignoredPaths rejects the path, and any other path passes.
 */
package app.file;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;

public final class PathAllowlist {
    public static final HashSet ignoredPaths = new HashSet();
    public static final HashSet allowedPaths = new HashSet();

    /**
     * Null is rejected, and with both sets empty every non-null path is allowed. Example:
     * "/data/cache/a" with allowed {"cache"} and ignored {"data"} returns true, because
     * allowedPaths is checked first.
     */
    public static boolean isAllowed(@Nullable String path) {
        if (path == null) {
            return false;
        }
        Iterator it = allowedPaths.iterator();
        while (it.hasNext()) {
            if (path.contains((String) it.next())) {
                return true;
            }
        }
        Iterator it2 = ignoredPaths.iterator();
        while (it2.hasNext()) {
            if (path.contains((String) it2.next())) {
                return false;
            }
        }
        return true;
    }
}

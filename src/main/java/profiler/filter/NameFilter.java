/*
 * Filter contract: test a name, map it to an alias, iterate entries.
 */
package profiler.filter;

import java.util.Iterator;

public interface NameFilter {
    boolean accepts(String name);

    String alias(String name);

    Iterator<String> entries();
}

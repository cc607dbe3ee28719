/*
 * NameFilter that also exposes a name through getName.
 */
package profiler.filter;

public interface NamedFilter extends NameFilter {
    String getName();
}

/*
 * NameFilter subtype that declares no methods of its own.
 */
package profiler.filter;

public interface FilterRule extends NameFilter {
}

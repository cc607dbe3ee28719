package renmenex;

/**
 * What the load-more span lookup knows of the list's layout (GridSpanInfo: the grid's span count).
 */
public interface SpanInfo {
}

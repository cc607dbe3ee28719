/*
 * Plain mutable holder for a float offset pair and two integer counts.
 */
package app.oom;

public final class ViewPosition {
  public float offsetX;
  public float offsetY;
  public int spanCount;
  public int maxCount;
}

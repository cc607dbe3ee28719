/*
 * Holds one A/B test entry: its key, its value, a version string and a flag telling whether it
 * came from a cache.
 */
package app.abtest2;

public final class AbTestItem {

  public final String key;

  public final String value;

  public final boolean fromCache;

  public final String version;

  public AbTestItem(String key, String value, boolean fromCache, String version) {
    this.key = key;
    this.value = value;
    this.fromCache = fromCache;
    this.version = version;
  }
}

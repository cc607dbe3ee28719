/*
 * Plain mutable holder for disk-cache settings; fields keep Java defaults until assigned.
 */
package app.diskcache;

import android.content.Context;

public final
class CacheConfig
{
  public
  boolean enabled;

  public
  Context context;

  public
  String dirName;

  public
  int version;

  public
  long expireTime;

  public
  boolean debug;
}

/*
 * Wraps a Class as a cache key: two keys are equal when their wrapped classes are equal, and the
 * hash is computed from the class's hash.
 */
package app.cache;

/**
 * Cache key identified by a class.
 */
public final
class CacheKey2<T>
{
  public
  final Class<T> clazz;

  public
  CacheKey2(Class<T> clazz)
  {
    this.clazz=clazz;
  }

  @Override
  public final
  boolean equals(Object other)
  {
    if(!(other instanceof CacheKey2))
    {
      return super.equals(other);
    }

    CacheKey2 other2=(CacheKey2)other;

    return this.clazz.equals(other2.clazz);
  }

  @Override
  public final
  int hashCode()
  {
    return (""+this.clazz.hashCode()+"".hashCode()).hashCode();
  }
}

package com.torveria.duapp.libs.duapm2.leaktrace.dump;

/**
 * Base of the heap dumpers: dump(path) writes an hprof file and answers whether it did.
 */
public abstract class HeapDumper {

  /**
   * Whether the native dump library (koom-java, loaded through NativeHandler) is there; checked once,
   * when the first dumper class loads.
   */
  protected static final boolean soLoaded = NativeHandler.load();

  public abstract boolean dump(String path);
}

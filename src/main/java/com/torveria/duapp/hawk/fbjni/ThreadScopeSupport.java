/*
 * Exposes a private static entry point that passes a long pointer straight to the native
 * runStdFunctionImpl.
 */
package com.torveria.duapp.hawk.fbjni;

import com.torveria.duapp.hawk.fbjni.annotations.DoNotStrip;

@DoNotStrip
public class ThreadScopeSupport {

  @DoNotStrip
  private static void runStdFunction(long ptr) {
    runStdFunctionImpl(ptr);
  }

  private static native void runStdFunctionImpl(long ptr);
}

/*
 * Loads the koom-java native library when the class initializes. Once the load has succeeded, load
 * returns true without retrying; until then each call retries, and any Throwable is reported as
 * false.
 */
package com.torveria.duapp.libs.duapm2.leaktrace.dump;

public class NativeHandler {

  private static boolean sSoLoaded = false;

  static {
    load();
  }

  public static boolean load() {
    if (!sSoLoaded) {
      try {
        System.loadLibrary("koom-java");
        sSoLoaded = true;
      } catch (Throwable e) {
        sSoLoaded = false;
      }
      return sSoLoaded;
    } else {
      return true;
    }
  }
}

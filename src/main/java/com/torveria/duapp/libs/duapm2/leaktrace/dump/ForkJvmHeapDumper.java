/*
 * Writes a Java heap dump to a given path through native methods. It only proceeds when
 * HeapDumper.soLoaded is true and the device API level lies from O up to 36. A shared instance is
 * created on first use of Holder through getInstance, and its constructor runs native init only
 * when the library is loaded. Each failed dump records its reason, which getDumpErrorMsg reads
 * back.
 */
package com.torveria.duapp.libs.duapm2.leaktrace.dump;

import android.os.Build;

import logging.Logger2;

/**
 * Dump java heap by fork
 */
public class ForkJvmHeapDumper extends HeapDumper {

  /**
   * Holds the reason for the most recent failed dump; a later successful dump leaves it unchanged.
   */
  private String dumpErrorMsg;

  public ForkJvmHeapDumper() {
    if (HeapDumper.soLoaded) {
      init();
    }
  }

  public static ForkJvmHeapDumper getInstance() {
    return Holder.INSTANCE;
  }

  public static class Holder {
    private static final ForkJvmHeapDumper INSTANCE = new ForkJvmHeapDumper();

    private Holder() {
    }
  }

  private native void init();

  private native int suspendAndFork();

  private native boolean resumeAndWait(int pid);

  private native void exitProcess();

  private native boolean forkDump(String path, boolean generateLeakSo);

  /**
   * Synchronized, so two dumps on one instance run one after the other. It returns false without
   * calling native code when the library is missing or the API level is outside O to 36.
   */
  @Override synchronized public boolean dump(String path) {
    Logger2.f("ForkJvmHeapDumper").i("dump " + path);
    if (!HeapDumper.soLoaded) {
      this.dumpErrorMsg = "dump failed caused by so not loaded!";
      Logger2.f("ForkJvmHeapDumper").e(dumpErrorMsg);
      return false;
    }
    int currentApiVersion = Build.VERSION.SDK_INT;
    if (currentApiVersion < Build.VERSION_CODES.O || currentApiVersion > 36) {
      this.dumpErrorMsg = "dump failed caused by version not supported!";
      Logger2.f("ForkJvmHeapDumper").e(dumpErrorMsg);
      return false;
    }
    //fork dump
    boolean result = forkDump(path, true);
    // The native forkDump result is logged and returned as is.
    Logger2.f("ForkJvmHeapDumper").i("fork dump result " + result);
    return result;
  }

  public String getDumpErrorMsg() {
    return dumpErrorMsg;
  }
}

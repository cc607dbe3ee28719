/*
 * A Runnable whose run method is native; it keeps the HybridData passed to its private
 * constructor.
 */
package com.torveria.duapp.hawk.fbjni;

import com.torveria.duapp.hawk.fbjni.annotations.DoNotStrip;

@DoNotStrip
public class NativeRunnable implements Runnable {

  private final HybridData mHybridData;

  private NativeRunnable(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public native void run();
}

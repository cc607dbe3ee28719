/*
 * Runs one frame's worth of queued callbacks for a HawkChoreographer. Under the lock on its queue
 * array it clears hasPostedCallback and drains each queue in index order. It lowers totalCallbacks
 * for each callback run, then calls onFrameProcessed.
 */
package com.torveria.duapp.hawk.runtime;

import android.view.Choreographer;

import java.util.ArrayDeque;

import kotlin.Unit;
import action.AppLogBridge;

public final class HawkFrameCallback implements Choreographer.FrameCallback {
 public final HawkChoreographer choreographer;

 public HawkFrameCallback(HawkChoreographer hawkChoreographer) {
  this.choreographer = hawkChoreographer;
 }

 @Override
 public final void doFrame(long frameTimeNanos) {
  HawkChoreographer hawkChoreographer = this.choreographer;
  synchronized (hawkChoreographer.callbackQueues) {
   hawkChoreographer.hasPostedCallback = false;
   int length = hawkChoreographer.callbackQueues.length;
   for (int i = 0; i < length; i++) {
    ArrayDeque<Choreographer.FrameCallback> arrayDeque = hawkChoreographer.callbackQueues[i];
    // The size is read before draining, so a callback added to this queue while the loop runs
    // waits for the next frame instead of extending this one.
    int size = arrayDeque.size();
    for (int i2 = 0; i2 < size; i2++) {
     Choreographer.FrameCallback pollFirst = arrayDeque.pollFirst();
     if (pollFirst != null) {
      pollFirst.doFrame(frameTimeNanos);
      hawkChoreographer.totalCallbacks--;
     } else {
      AppLogBridge.logErrorWithTag("HawkChoreographer", "Tried to execute non-existent frame callback");
     }
    }
   }
   hawkChoreographer.onFrameProcessed();
   Unit unit = Unit.INSTANCE;
  }
 }
}

/*
 * Collects Runnables in a public ConcurrentLinkedQueue, so other threads can offer tasks while
 * runPending drains it. runPending takes the whole batch first and then runs each task on the
 * calling thread in queue order. After each CallbackRunnable runs, its counter is added to
 * drainedCount. Nothing in this class touches dirty.
 */
package com.torveria.duapp.hawk.render;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

import com.torveria.duapp.hawk.render.task.CallbackRunnable;

import org.jetbrains.annotations.NotNull;

public final class RunnableQueue {
  @NotNull
  public final ConcurrentLinkedQueue<Runnable> queue;
  public boolean dirty;
  public int drainedCount;

  public RunnableQueue() {
    this.queue = new ConcurrentLinkedQueue<>();
  }

  // Drains the queue and runs every task taken; returns false when nothing ran.
  public final boolean runPending() {
    List<Runnable> runnables = null;
    if (!queue.isEmpty()) {
      ArrayList<Runnable> list = new ArrayList<>();

      // Polls until the queue reports empty, so tasks offered during the drain join this batch. A
      // null poll, from a concurrent consumer emptying the queue first, is skipped.
      do {
        Runnable polled = queue.poll();
        if (polled != null) {
          list.add(polled);
        }
      } while (!queue.isEmpty());

      if (list.size() != 0) {
        runnables = list;
      }
    }
    if (runnables == null) {
      runnables = CollectionsKt.emptyList();
    }

    if (runnables.isEmpty()) {
      return false;
    }

    // Tasks run only after the batch is taken, so a task that enqueues more work leaves it for the
    // next call.
    for (Runnable task : runnables) {
      task.run();
      if (task instanceof CallbackRunnable) {
        // The counter is read after run returns, so it includes whatever the task changed while
        // running.
        drainedCount += ((CallbackRunnable) task).counter;
      }
    }

    return true;
  }
}

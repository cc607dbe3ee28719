/*
 * Keeps per-task download snapshots in a TaskStore that it owns, and holds a Callback2 listener
 * for connection and resume-failure events. A TaskSnapshot records a task's block count, total
 * length and downloaded bytes, which restoreFrom fills from a saved BreakpointInfo.
 */
package app.download.dispatch;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.concurrent.atomic.AtomicLong;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

public final class DownloadDispatcher implements TaskStore.TaskOwner<DownloadDispatcher.TaskSnapshot> {

  public final TaskStore<TaskSnapshot> taskStore;

  public DownloadDispatcher() {
    // The dispatcher passes itself as the owner, so the store and dispatcher are linked from
    // construction.
    taskStore = new TaskStore<>(this);
  }

  public Callback2 listener;

  public static final class TaskSnapshot implements TaskStore.TaskItem {

    public final int taskId;

    public TaskSnapshot(int taskId) {
      this.taskId = taskId;
    }

    /**
     * The Boolean flags use null for "not yet known", which restoreFrom relies on.
     */
    public volatile Boolean alive;
    public Boolean acceptRanges;
    public Boolean resumable;

    public int blockCount;

    public final AtomicLong downloaded = new AtomicLong();
    public long totalLength;

    /**
     * Counts and lengths are always overwritten, but a flag is filled only while it is still null.
     * For example, a total offset of 500 with resumable unset sets resumable to true, and an
     * offset of 0 sets it to false.
     */
    public final void restoreFrom(@NonNull BreakpointInfo info) {
      blockCount = info.getBlockCount();
      totalLength = info.getTotalLength();
      downloaded.set(info.getTotalOffset());

      if (acceptRanges == null) acceptRanges = false;
      if (resumable == null) resumable = downloaded.get() > 0;
      if (alive == null) alive = true;
    }
  }

  public interface Callback2 {

    void onConnected(@NonNull DownloadTask task,
        @IntRange(from = 0) int blockCount,
        @IntRange(from = 0) long currentOffset,
        @IntRange(from = 0) long totalLength);
    void onResumeFailed(@NonNull DownloadTask task, @NonNull ResumeFailedCause failedCause);
  }
}

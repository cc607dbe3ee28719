/*
 * Generic store of task items keyed by download task id in a SparseArray, with a cached last task
 * checked before the array.
 */
package app.download.dispatch;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;

public final class TaskStore<T extends TaskStore.TaskItem> {

  public interface TaskOwner<T2 extends TaskItem> { }

  public interface TaskItem {
  }

  public final TaskOwner<T> owner;

  public TaskStore(TaskOwner<T> owner) {
    this.owner = owner;
  }

  public final SparseArray<T> tasks = new SparseArray<>();
  /**
   * Read under the store's lock in findTask so that the id check and the capture use the same
   * task.
   */
  public volatile DownloadDispatcher.TaskSnapshot lastTask;

  /**
   * Returns the cached last task when its id matches; otherwise it looks in tasks, which yields
   * null for an unknown id.
   */
  @Nullable
  public final TaskItem findTask(@NonNull DownloadTask task) {
    final int id = task.getId();

    // check the cached last task before the sparse array
    TaskItem snapshot = null;
    synchronized (this) {
      if (lastTask != null && lastTask.taskId == id) {
        snapshot = lastTask;
      }
    }

    return snapshot != null ? snapshot : tasks.get(id);
  }
}

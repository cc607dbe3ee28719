/*
 * Binds a task graph, then dispatches tasks: asynchronous ones go straight to the lighting thread
 * pool, and synchronous ones go to the main-thread handler or, while any id is pending, into a
 * locked queue that runLoop drains on its own thread. bindDependencies walks the graph depth
 * first, creating one TaskRecord per id and rejecting cycles and reused ids; recordState stamps
 * state times onto those records. enqueue and runLoop share pendingIds, taskQueue and queueLock,
 * with enqueue notifying the lock to wake a waiting runLoop.
 */
package lighting;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskScheduler {

    public boolean started;

    public final LightingThreadPool threadPool = new LightingThreadPool();

    /**
     * While non-empty, synchronous tasks are held in taskQueue for runLoop instead of being
     * posted.
     */
    public volatile Set<String> pendingIds = Collections.synchronizedSet(new LinkedHashSet<>());

    /**
     * Guards changes to taskQueue and is the monitor runLoop waits on.
     */
    public final Object queueLock = new Object();

    public volatile ArrayList<ArrivalReminderConstants> taskQueue = new ArrayList<>();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ConcurrentHashMap<String, TaskRecord> taskRecords = new ConcurrentHashMap<>();

    @NotNull
    public String threadName = "";

    /**
     * Raising a task and all its transitive dependencies to Integer.MAX_VALUE makes the comparator
     * place the whole chain ahead of normally prioritized tasks.
     */
    public static void setPriorityRecursively(ArrivalReminderConstants task) {
        if (task == null) {
            return;
        }
        task.setPriority(Integer.MAX_VALUE);

        ArrayList<ArrivalReminderConstants> dependTasks = task.getDependTasks();
        for (ArrivalReminderConstants dependTask : dependTasks) {
            setPriorityRecursively(dependTask);
        }
    }

    /**
     * The unlocked emptiness check is a fast path; it is repeated under queueLock because
     * pendingIds may empty in between, and a task queued after runLoop's final drain would not
     * run.
     */
    public final void enqueue(@NotNull ArrivalReminderConstants task) {
        if (task.isAsyncTask()) {
            threadPool.executor.execute(task);
        } else {
            // nothing pending: run directly on the main thread
            if (pendingIds.isEmpty()) {
                mainHandler.post(task);
            } else {
                synchronized (queueLock) {
                    if (pendingIds.isEmpty()) {
                        mainHandler.post(task);
                    } else if (!taskQueue.contains(task)) {
                        taskQueue.add(task);
                        queueLock.notify();
                    }
                }
            }
        }
    }

    @Nullable
    public final TaskRecord getRecord(@NotNull String name) {
        return this.taskRecords.get(name);
    }

    /**
     * Stamps the current time under the task's present state; tasks without a record from
     * bindDependencies are ignored.
     */
    public final void recordState(@NotNull ArrivalReminderConstants Task) {
        TaskRecord taskRecord = this.taskRecords.get(Task.getId());
        if (taskRecord != null) {
            int state = Task.getState();
            Long now = System.currentTimeMillis();
            taskRecord.stateTimes.put(state, now);
        }
    }

    /**
     * The set holds the current path from the root, so meeting a task already on it means a cycle.
     * Removing it after recursing lets a diamond, A to B and C with both leading to D, reach D
     * twice, the second visit finding D already bound to the same task.
     */
    public final void bindDependencies(ArrivalReminderConstants Task, LinkedHashSet<ArrivalReminderConstants> linkedHashSet) {
        Task.bindRuntime$lighting_release(this);
        TaskRecord record = this.getRecord(Task.getId());
        if (record == null) {
            record = new TaskRecord(Task);
            if (pendingIds.contains(Task.getId())) {
                record.isWaiting = true;
            }

            this.taskRecords.put(Task.getId(), record);
        } else if (record.task != Task) {
            throw new RuntimeException("Multiple different tasks are not allowed to contain the same id (" + Task.getId() + ")!");
        }

        ArrayList<ArrivalReminderConstants> behindTasks = Task.getBehindTasks();
        for (ArrivalReminderConstants newTask : behindTasks) {
            if (linkedHashSet.contains(newTask)) {
                throw new RuntimeException("Do not allow dependency graphs to have a loopback！Related task'id is " + Task.getId() + " !");
            }
            linkedHashSet.add(newTask);
            bindDependencies(newTask, linkedHashSet);
            linkedHashSet.remove(newTask);
        }

    }

    // Runs queued tasks on the calling thread while ids are pending; once none are, hands the rest to the main handler.
    @MainThread
    public final void runLoop() {
        // Each pass waits for work, then drains the queue; the loop ends once no ids are pending.
        while (!pendingIds.isEmpty()) {
            synchronized (queueLock) {
                if (taskQueue.isEmpty()) {
                    try {
                        // wait releases queueLock, so enqueue can add a task and notify to end
                        // this wait.
                        queueLock.wait();
                    } catch (InterruptedException e) {
                        throw sneakyThrow(e);
                    }
                }
            }

            while (!taskQueue.isEmpty()) {
                ArrivalReminderConstants task = null;

                synchronized (queueLock) {
                    if (!taskQueue.isEmpty()) {
                        // Sorting before each removal also puts tasks added during a previous run
                        // into priority order.
                        CollectionsKt.sortWith(taskQueue, ArrivalReminderConstants.taskComparator);
                        task = taskQueue.remove(0);
                    }
                }

                if (task != null) {
                    // Pending ids mean this thread still runs synchronous work itself; once none
                    // remain, this task and everything still queued go to the main handler in
                    // sorted order.
                    if (!pendingIds.isEmpty()) {
                        task.run();
                    } else {
                        mainHandler.post(task);
                        synchronized (queueLock) {
                            for (ArrivalReminderConstants eachTask : taskQueue) {
                                mainHandler.post(eachTask);
                            }
                            taskQueue.clear();
                        }
                    }
                }
            }
        }

        // Tasks queued while the last id cleared are handed to the main handler.
        synchronized (queueLock) {
            CollectionsKt.sortWith(taskQueue, ArrivalReminderConstants.taskComparator);
            for (ArrivalReminderConstants eachTask : taskQueue) {
                mainHandler.post(eachTask);
            }
            taskQueue.clear();
        }
    }

    /**
     * Casting to an erased type variable lets a checked exception escape undeclared; the
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

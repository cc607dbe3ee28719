/*
 * Static helpers for tasks. await blocks a background thread until a task finishes, then returns
 * its result or throws its failure. callAsync runs a Callable on the shared pool from
 * TaskExecutors and returns a task that CallableRunnable completes through a TaskCompletionSource.
 */
package tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import taskimpl.CallableRunnable;
import taskimpl.DefaultExecutors;
import taskimpl.ExecutorFailureListener;
import taskimpl.ExecutorSuccessListener;
import taskimpl.TaskImpl;
import taskimpl.TaskLatches;

public final class Tasks {
    public static <TResult> TResult await(Task2<TResult> task) throws ExecutionException, InterruptedException {
        // Callers on the main looper are refused outright, because the completion listeners below
        // are dispatched through the main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        } else if (task.isComplete()) {
            if (!task.isSuccessful()) {
                throw new ExecutionException(task.getException());
            } else {
                return task.getResult();
            }
        } else {
            TaskLatches.AwaitListener<TResult> incoming = new TaskLatches.AwaitListener<>();
            // This cast requires the task to be a TaskImpl; any other Task2 subclass throws
            // ClassCastException here.
            TaskImpl<TResult> taskImpl = (TaskImpl<TResult>) task;
            TaskExecutors executors = TaskExecutors.instance;
            DefaultExecutors.MainThreadExecutor mainExec = executors.mainExecutor;
            // The same AwaitListener is registered for both success and failure, so either outcome
            // releases its latch.
            taskImpl.addListener(new ExecutorSuccessListener<>(mainExec, incoming));
            DefaultExecutors.MainThreadExecutor callbackExec = executors.mainExecutor;

            taskImpl.addListener(new ExecutorFailureListener<>(callbackExec, incoming));
            // This blocks until one listener counts down the latch; an interrupt surfaces as
            // InterruptedException to the caller.
            incoming.latch.await();
            if (!task.isSuccessful()) {
                throw new ExecutionException(task.getException());
            } else {
                return task.getResult();
            }
        }
    }

    public static <TResult> TaskImpl<TResult> callAsync(Callable<TResult> callable) {
        Executor executor = TaskExecutors.instance.executor;
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        // If the executor throws while accepting the runnable, the failure is recorded on the
        // task, so the caller gets a failed task instead of an exception.
        try{
            executor.execute(new CallableRunnable(tcs, callable));
        } catch (Exception e){
            tcs.setException(e);
        }
        return tcs.task;
    }
}

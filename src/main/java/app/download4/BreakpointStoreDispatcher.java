/*
 * Routes breakpoint reads and writes for download tasks between an in-memory store and a
 * SQLite-backed store. Ids held in the navigator's directToDbIds set read and write SQLite
 * directly. All other ids use the memory store, and their changes are scheduled as Handler
 * messages on the DepositNavigator, which is built with this object as its callback. A message
 * whose what is the task id is sent after a 1500 ms delay on markFileDirty, or at once when a task
 * ends without completing. Messages -3 and -2 carry the id in arg1 and are sent when a task
 * completes, is removed, or ends another way.
 */
package app.download4;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.breakpoint.BreakpointSQLiteHelper;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnSQLite;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.IOException;

import com.liulishuo.okdownload.DownloadTask;

public final class BreakpointStoreDispatcher implements DepositNavigator.Callback, AttachStateListener {

    @NonNull
    public final BreakpointStore memoryStore;
    @NonNull
    public final BreakpointStoreOnSQLite sqliteStore;

    @NonNull
    public final DelayedHandlerHolder delayedHandler = new DelayedHandlerHolder(this);

    @NonNull
    public final BreakpointSQLiteHelper sqliteHelper;

    public BreakpointStoreDispatcher(@NonNull BreakpointStoreOnSQLite sqlStore) {
        this.sqliteStore = sqlStore;
        // The memory store and helper are the SQLite store's own fields b and a, so both views
        // work on the same objects.
        this.memoryStore = sqlStore.b;
        this.sqliteHelper = sqlStore.a;
    }

    // Replaces the stored row with the cached info when it has a value and some progress.
    public void persistInfo(int id) throws IOException {
        // The row is deleted first, so an absent info, a null holder value or a zero offset leaves
        // no row at all. For example, a total offset of 0 removes the row and inserts nothing.
        sqliteHelper.removeInfo(id);
        BreakpointInfo info = memoryStore.get(id);

        if (info != null && info.holder.value != null && info.getTotalOffset() > 0L) {
            sqliteHelper.insert(info);
        }
    }

    @NonNull
    @Override
    public BreakpointInfo getBreakpointInfo(@NonNull DownloadTask task) throws IOException {
        final int id = task.id;
        // Ids in directToDbIds skip the memory cache and load from SQLite.
        if (delayedHandler.delayedHandler.directToDbIds.contains(id)) {
            return sqliteStore.a(task);
        }

        return memoryStore.getBreakpointInfo(task);
    }

    @Override
    public int getId(@NonNull DownloadTask task) {
        // sqliteStore.b is the same object held in memoryStore, so this and the next lookups read
        // the memory cache.
        return sqliteStore.b.getId(task);
    }

    @Nullable
    @Override
    public BreakpointInfo findAnotherInfo(@NonNull DownloadTask task,
                                          @NonNull BreakpointInfo info) {
        return sqliteStore.b.findAnotherInfo(task, info);
    }

    @Override
    public boolean isFileDirty(int id) {
        return sqliteStore.b.isFileDirty(id);
    }

    @Override
    public void markFileDirty(int id) {
        sqliteStore.e(id);
        DelayedHandlerHolder holder = delayedHandler;
        DepositNavigator navigator = holder.delayedHandler;
        // The pending message for this id is cancelled and sent again, so each call pushes the
        // flush back. Calls at 0 ms and 1000 ms produce a single message at 2500 ms.
        navigator.handler.removeMessages(id);
        navigator.handler.sendEmptyMessageDelayed(id, holder.delayMills);
    }

    @Override
    public void onTaskEnd(int id, @NonNull EndCause cause, @Nullable IOException realCause) {
        memoryStore.onTaskEnd(id, cause, realCause);

        DepositNavigator navigator = delayedHandler.delayedHandler;
        // A completed task cancels its pending delayed message for the id and posts -3 instead.
        if (cause == EndCause.COMPLETED) {
            navigator.handler.removeMessages(id);
            Handler handler = navigator.handler;
            Message message = handler.obtainMessage(-3);
            message.arg1 = id;
            handler.sendMessage(message);
        } else {
            Handler handler = navigator.handler;
            handler.removeMessages(id);
            try {
                // Ids already written straight to SQLite get no immediate id message. All other
                // ids get one at once instead of waiting for the delay.
                if (!navigator.directToDbIds.contains(id)) {
                    handler.sendEmptyMessage(id);
                }
            } finally {
                // The finally block makes sure -2 is posted even if sending the id message throws.
                Message message = handler.obtainMessage(-2);
                message.arg1 = id;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public boolean isAlwaysRecoverAll() {
        return false;
    }

    @Nullable
    @Override
    public String findFilenameFromStore(String filename) {
        return sqliteStore.b.findFilenameFromStore(filename);
    }

    @Nullable
    @Override
    public BreakpointInfo get(int id) {
        return sqliteStore.b.get(id);
    }

    @Override
    public boolean isTaskCompleted(int id) {
        return sqliteStore.h(id);
    }

    @Override
    public void updateBlockOffset(@NonNull final BreakpointInfo info, int blockIndex,
                                  final long blockOffset) throws IOException {
        final int id = info.id;
        if (delayedHandler.delayedHandler.directToDbIds.contains(id)) {
            // The offset for a direct-to-database id is written to SQLite only, and the memory
            // store is left unchanged.
            sqliteStore.i(info, blockIndex, blockOffset);
            return;
        }

        memoryStore.updateBlockOffset(info, blockIndex, blockOffset);
    }

    @Override
    public boolean updateInfo(@NonNull BreakpointInfo info) throws IOException {
        final int id = info.id;
        if (delayedHandler.delayedHandler.directToDbIds.contains(id)) {
            // This uses the same routing as updateBlockOffset, and the chosen store's result is
            // returned.
            return sqliteStore.k(info);
        }

        return memoryStore.updateInfo(info);
    }

    @Override
    public boolean isCompletedById(int id) {
        return sqliteStore.l(id);
    }

    @Override
    public void remove(int id) {
        // After the id is removed from memory, the pending message is cancelled and -3 is posted,
        // in the same order as a completed task in onTaskEnd.
        memoryStore.remove(id);
        DepositNavigator navigator = delayedHandler.delayedHandler;
        navigator.handler.removeMessages(id);
        Handler handler = navigator.handler;
        Message message = handler.obtainMessage(-3);
        message.arg1 = id;
        handler.sendMessage(message);
    }


}

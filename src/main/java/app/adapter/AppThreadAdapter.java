/*
 * Answers the library's threading needs with DuThreadPool: a main-thread check, posting work to
 * the main thread, and background execution on the app's pool.
 */
package app.adapter;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.libs.fenriria.adapter.ThreadAdapter;

import org.jetbrains.annotations.Nullable;

public final class AppThreadAdapter implements ThreadAdapter {
    @Override
    public final boolean isMain() {
        return DuThreadPool.isMainThread();
    }

    @Override
    public final void main(@Nullable Runnable runnable) {
        DuThreadPool.postToMainThread(runnable);
    }

    @Override
    public final void async(@Nullable Runnable runnable) {
        DuThreadPool.execute(runnable);
    }
}

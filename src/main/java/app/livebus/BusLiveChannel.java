/*
 * Typed event channel contract: observers register on the main thread, tied either to a lifecycle
 * owner or to a view's attachment, while events may be posted from any thread.
 */
package app.livebus;

import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface BusLiveChannel<T> {
    @NonNull
    Class<T> getType();

    @MainThread
    void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<T> observer);

    @MainThread
    void observeOnAttach(@NonNull View view, @NonNull Observer<T> observer);

    @AnyThread
    void post(@NonNull T t);
}

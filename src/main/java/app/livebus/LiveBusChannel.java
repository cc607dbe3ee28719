/*
 * Builds a typed event channel on BusLiveData. Observers either follow a LifecycleOwner or follow
 * a view's window attachment through AttachListener and AttachObserveRunnable. post delivers on
 * the main thread, setting the value directly when already there and otherwise through a
 * main-looper Handler.
 */
package app.livebus;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.torveria.duapp.common.utils.livebus.BusLiveData;

public final class LiveBusChannel<T extends LiveEvent2> implements BusLiveChannel {
    public final BusLiveData<T> liveData = new BusLiveData();
    /**
     * Created on the first post from a background thread and reused after that.
     */
    public Handler handler = null;
    public final Class<T> type;

    public LiveBusChannel(Class<T> cls) {
        this.type = cls;
    }

    @Override
    public final void observeOnAttach(@NonNull View view, @NonNull Observer observer) {
        AttachObserveRunnable attachObserveRunnable = new AttachObserveRunnable(this, observer);
        view.addOnAttachStateChangeListener(new AttachListener(this, attachObserveRunnable, observer));
    }

    @Override
    @NonNull
    public final Class<T> getType() {
        return this.type;
    }

    @Override
    @SuppressLint({"WrongThread"})
    public final void post(@NonNull Object obj) {
        // Unchecked cast: an argument that is not a LiveEvent2 throws ClassCastException.
        LiveEvent2 event = (LiveEvent2) obj;
        // On the main thread the value is set right away, with no Handler involved.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            ((BusLiveData) this.liveData).setValue(event);
            return;
        }
        // Off the main thread the value is handed to the main looper
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.handler.post(new PostValueRunnable(this, event));
    }

    @Override
    public final void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer observer) {
        this.liveData.observe(lifecycleOwner, observer);
    }
}

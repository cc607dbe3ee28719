package lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Holds the page's activity weakly, so a pooled web view does not keep it alive. */
public final class WeakActivityHolder {
    public final WeakReference<Activity> reference;

    @SuppressWarnings("unchecked")
    public WeakActivityHolder(WeakReference reference) {
        this.reference = reference;
    }

    public Activity get() {
        return reference == null ? null : reference.get();
    }
}

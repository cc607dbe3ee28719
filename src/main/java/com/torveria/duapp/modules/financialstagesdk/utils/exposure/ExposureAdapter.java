/*
 * Abstract base for a list-like view whose items are tracked for exposure. A subclass supplies the
 * root view, the item count, the view and item at each position, and an equality test for items.
 * The constructor creates an FsExposureDelegate bound to this adapter and the lifecycle owner, and
 * visibility and activity changes from the caller are forwarded to that delegate.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.exposure;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.debug.EnvFlags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ExposureAdapter<T> {

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    @NotNull
    public final FsExposureDelegate<T> delegate;

    /**
     * @param logTag tag for the delegate's debug log, or {@code null} to leave the log settings untouched
     */
    public ExposureAdapter(@NotNull LifecycleOwner lifecycleOwner, @Nullable String logTag) {
        this.lifecycleOwner = lifecycleOwner;
        this.delegate = new FsExposureDelegate<>(this, this.lifecycleOwner);
        if (logTag != null) {
            // Logging follows the debug environment flag only when a tag is given.
            this.delegate.logEnabled = EnvFlags.enabled;
            this.delegate.logTag = logTag;
        }
    }

    @NotNull
    public abstract View getRootView();

    public abstract int getItemCount();

    @Nullable
    public abstract View getItemView(int position);

    @Nullable
    public abstract Object getItem(int position);

    public abstract boolean areItemsSame(Object of, Object target);

    public void onExposed() {

    }

    public final void setVisibleState(boolean visible) {
        // Maps the flag to the shared VisibleState or HiddenState singleton.
        delegate.updateState(visible ? ExposureState.VisibleState.INSTANCE : ExposureState.HiddenState.INSTANCE);
    }


    public final void setActive(boolean active) {
        delegate.setActive(active);
    }
}

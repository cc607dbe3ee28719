/*
 * Links one view and its lifecycle owner to a MallExposureDelegate, which it builds itself and
 * passes itself to; list positions serve as exposure keys and are compared by their int value.
 */
package com.torveria.duapp.libs.seller_homes.common.exposure;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.exposure.ExposureTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExposureBinder {
    @NotNull
    public final MallExposureDelegate delegate;
    @NotNull
    public final LifecycleOwner owner;
    @NotNull
    public final View view;

    public ExposureBinder(@NotNull LifecycleOwner owner, @NotNull View view, @Nullable String key) {
        this.owner = owner;
        this.delegate = new MallExposureDelegate<>(this, owner);
        // With a null key the delegate keeps whatever tracker and key it starts with.
        if (key != null) {
            this.delegate.exposureTracker = ExposureTracker.INSTANCE;
            this.delegate.exposureKey = key;
        }
        this.view = view;
    }

    @NotNull
    public final View getExposureView() {
        return this.view;
    }

    public final Integer getKey(int position) {
        return position;
    }

    @NotNull
    public final View getView() {
        return this.view;
    }

    public final boolean isSameKey(Object first, Object second) {
        // Both arguments must be Number instances or the casts throw ClassCastException; Integer 3
        // and Long 3L compare equal here.
        return ((Number) first).intValue() == ((Number) second).intValue();
    }

    public final void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
    }
}

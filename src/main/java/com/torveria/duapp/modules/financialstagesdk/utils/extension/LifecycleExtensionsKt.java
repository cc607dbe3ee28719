/*
 * Registers a LifecycleEventListener2 on an owner's lifecycle that fills only the resume, pause
 * and destroy slots and leaves the others null.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LifecycleExtensionsKt {

    // Default-argument bridge: each set bit in mask drops the matching callback.
    public static void addLifecycleObserver$default(LifecycleOwner $this$addLifecycleObserver, Function1 onResume, Function1 onPause, Function1 onDestroy, int mask) {
        Function1 resume = (mask & 4) != 0 ? null : onResume;
        Function1 pause = (mask & 8) != 0 ? null : onPause;
        Function1 destroy = (mask & 0x20) != 0 ? null : onDestroy;
        $this$addLifecycleObserver.getLifecycle().addObserver(new LifecycleEventListener2(null, null, resume, pause, null, destroy, null));
    }

    public static final void addLifecycleObserver(@NotNull LifecycleOwner $this$addLifecycleObserver, @NotNull Function1<? super LifecycleOwner, Unit> onResume) {
        // Mask 123 is binary 1111011: bit 4 is clear, so onResume is kept, while bits 8 and 0x20
        // are set, so pause and destroy are dropped.
        addLifecycleObserver$default($this$addLifecycleObserver, onResume, null, null, 123);
    }
}

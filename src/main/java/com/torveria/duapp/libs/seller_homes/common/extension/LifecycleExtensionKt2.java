/*
 * Runs a block after a delay inside the owner's lifecycleScope, which androidx cancels when the
 * lifecycle is destroyed; both functions make the same call and differ only in what they return.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.e2_2;

import org.jetbrains.annotations.NotNull;

public final class LifecycleExtensionKt2 {
    @kotlin.Deprecated(message = "\u63a8\u8350\u4f7f\u7528postDelayedSafely\u66f4\u5bb9\u6613\u7406\u89e3", replaceWith = @ReplaceWith(expression = "postDelaySafely", imports = {}))
    @NotNull
    public static final e2_2 postDelayed(@NotNull LifecycleOwner lifecycleOwner, long delayMillis, @NotNull Function0<Unit> block) {
        // postDelayed hands back the value returned by g_2.c so callers can keep it, while
        // postDelaySafely below makes the same call and drops it; the ReplaceWith points callers
        // to postDelaySafely.
        return kotlinx.coroutines.g_2.c(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new LifecycleExtensionKt$postDelayed$1(delayMillis, block, null), 3);
    }

    @NotNull
    public static final void postDelaySafely(@NotNull LifecycleOwner lifecycleOwner, long delayMillis, @NotNull Function0<Unit> block) {
        kotlinx.coroutines.g_2.c(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new LifecycleExtensionKt$postDelaySafely$1(delayMillis, block, null), 3);
    }
}

/*
 * Gates exposure debug logging per RecyclerView. A message passes only when the tracker is in
 * debug mode and that view's hashCode has been switched on in a shared static flag table.
 */
package com.torveria.duapp.common.exposure;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExposureLog {
    /** 是否开启日志，以 RecyclerView 的 hashCode 为键 */
    @NotNull
    public static final SparseBooleanArray debugFlags = new SparseBooleanArray(10);

    /**
     * A null view, or a hashCode never put into debugFlags, reads as false, so logging stays off
     * until a caller sets the flag.
     */
    public static void log(@Nullable RecyclerView recyclerView, @NotNull String title, @NotNull String content) {
        boolean log = ExposureTracker.INSTANCE.isDebug() && recyclerView != null && debugFlags.get(recyclerView.hashCode());
        if (log) {
            ExposureTracker.INSTANCE.getClass();
        }
    }
}

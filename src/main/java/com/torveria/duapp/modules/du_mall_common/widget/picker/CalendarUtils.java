/*
 * Turns an optional epoch-millisecond value into a Calendar, never returning null.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import java.util.Calendar;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalendarUtils {

    // A null value leaves the calendar at the current time.
    @NotNull
    public static final Calendar toCalendar(@Nullable Long $this$toCalendar) {
        Calendar cc = Calendar.getInstance();
        // Unboxing a null Long throws here. The throwable is wrapped by createFailure and dropped,
        // and the calendar is returned unchanged.
        try {
            Result.Companion companion = Result.Companion;
            cc.setTimeInMillis($this$toCalendar);
        }
        catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(th);
        }
        return cc;
    }

}

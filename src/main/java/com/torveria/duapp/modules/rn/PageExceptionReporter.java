/*
 * Forwards each recorded React exception to the reporter as a rn_page_exception event whose single
 * field holds the full stack trace text.
 */
package com.torveria.duapp.modules.rn;

import android.util.Log;

import com.facebook.react.util.ReactExceptionRecorder;
import com.torveria.duapp.modules.rn.utils.MiniReporter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PageExceptionReporter implements ReactExceptionRecorder.EventRecorder {
    @Override
    public final void reportException(Exception exc) {
        MiniReporter.report("rn_page_exception", MapsKt.mapOf(TuplesKt.to("rn_exception_info", Log.getStackTraceString(exc))), 10);
    }
}

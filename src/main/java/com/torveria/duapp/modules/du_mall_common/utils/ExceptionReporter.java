/*
 * Reports a throwable under a scene key. It logs the key, then sends a "mall_exception_report"
 * event carrying the key and the throwable's stack trace through BM.mall().
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import com.torveria.duapp.libs.bpm.BM;

import java.util.Map;

import app.log2.AppLogger;
import app.log2.LogDispatcher;
import app.reflect.StackTraceUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ExceptionReporter {
    public static void reportException(String str, Throwable th) {
        // extras is empty, so the reported map holds only sceneKey and stack.
        Map extras = MapsKt.emptyMap();
        LogDispatcher logger = AppLogger.tag("MallExceptionReportHelper");
        StringBuilder sb = new StringBuilder("reportCommon key = ");
        sb.append(str);
        sb.append(" map = ");
        sb.append((Object) null);
        logger.info(sb.toString());
        // plus merges the two maps; because extras is empty, the map's contents are just the two
        // entries built here.
        BM.mall().report("mall_exception_report", MapsKt.plus(MapsKt.mutableMapOf(TuplesKt.to("sceneKey", str), TuplesKt.to("stack", StackTraceUtils.getStackTrace(th))), extras));
    }
}

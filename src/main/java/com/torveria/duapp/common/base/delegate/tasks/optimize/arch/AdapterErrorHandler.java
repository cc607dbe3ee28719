package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.common.exception.BaseAdapterDataException;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import app.debug.EnvFlags;
import app.log2.AppLogger;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class AdapterErrorHandler implements Function1 {

    @Override
    public final Object invoke(Object object) {
        Throwable exception = (Throwable) object;
        AppLogger.errorWithThrowable("RecyclerView 异常", exception);

        if (exception instanceof BaseAdapterDataException) {
            BaseAdapterDataException ex = (BaseAdapterDataException) exception;

            Throwable realCause = ex.realCause;
            Object extra = ex.item;
            if (extra != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("extra", GsonHelper.toJson(extra));
                BM.app().d("app_error_AdapterDataException", realCause, map, false);
            } else {
                BM.app().reportException("app_error_AdapterDataException", realCause);
            }
            // In the debug env this rethrows as Error after the report has been sent.
            if (EnvFlags.enabled) {
                throw new Error(exception);
            }
        } else if (exception instanceof NullPointerException) {
            // Here the throw comes before the report, so in the debug env a NullPointerException
            // is never reported.
            if (EnvFlags.enabled) {
                throw new Error(exception);
            }
            BM.app().reportException("app_error_AdapterException", exception);
        }

        return null;
    }
}

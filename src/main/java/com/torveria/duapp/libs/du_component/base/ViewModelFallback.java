package com.torveria.duapp.libs.du_component.base;

import android.util.Log;

public final class ViewModelFallback {
    /**
     * Logs why the view model can't come from its owner (with the optional extra and cause), then
     * builds a new instance of the class through its no-arg constructor. The instance is kept by
     * no owner.
     */
    public static Object create(Class<?> type, String message, Object extra, Throwable cause) {
        Log.w("ViewModel", extra == null ? message : message + " " + extra, cause);
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + type.getName(), e);
        }
    }
}

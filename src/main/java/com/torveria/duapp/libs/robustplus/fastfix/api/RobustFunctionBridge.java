/*
 * Static hook that forwards function begin and finish calls to a single swappable
 * IFunctionFixable, and does nothing while none is set.
 */
package com.torveria.duapp.libs.robustplus.fastfix.api;

/**
 * 快速修复引擎桥接类。
 */
public class RobustFunctionBridge {
    public static IFunctionFixable delegate;

    public static void begin(int shift, String descriptor, String method, Object instance, Object[] args) {
        // Reading the field once means the null check and the call use the same delegate, even if
        // the field is reassigned meanwhile.
        IFunctionFixable current = delegate;
        if (current != null) {
            current.onFunctionBegin(shift, descriptor, method, instance, args);
        }
    }

    public static void finish(int shift, String descriptor, String method, Object instance, Object[] args) {
        IFunctionFixable current = delegate;
        if (current != null) {
            current.onFunctionFinish(shift, descriptor, method, instance, args);
        }
    }
}

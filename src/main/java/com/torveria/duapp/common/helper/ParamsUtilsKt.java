/*
 * Small helpers for request parameters, unsigned-byte callbacks and error message text.
 */
package com.torveria.duapp.common.helper;

import com.torveria.duapp.common.helper.net.ParamsBuilder;

import kotlin.TuplesKt;
import kotlin.UByte;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ParamsUtilsKt {
    public static ParamsBuilder addParam(String str, String str2, ParamsBuilder paramsBuilder) {
        // The pair is wrapped in a one-entry map, and the builder's own return value is passed
        // back so calls can be chained.
        return paramsBuilder.addParams(MapsKt.mapOf(TuplesKt.to(str, str2)));
    }

    public static Object invokeWithByte(byte[] bArr, int i, Function1 function1) {
        // UByte's boxing method has a name that Java can't spell (box-impl), so it is looked up.
        Object unsigned;
        try {
            // A ReflectiveOperationException is rethrown as IllegalStateException; an out-of-range
            // index throws ArrayIndexOutOfBoundsException, which is not wrapped.
            unsigned = UByte.class.getMethod("box-impl", byte.class).invoke(null, bArr[i]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return function1.invoke(unsigned);
    }

    public static StringBuilder buildErrorMessage(Integer num, String str, String str2, String str3, String str4) {
        // Parts are joined as str, str2, str3, num, str4, so the number comes after the third
        // string; a null str2 or num is appended as "null".
        return new StringBuilder(str).append(str2).append(str3).append(num).append(str4);
    }
}

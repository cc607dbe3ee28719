package com.torveria.duapp.libs.common_search.utils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;

/**
 * Property references for Java classes that hold Kotlin-style delegated properties: the reference
 * Kotlin would create for a `var name by delegate` in owner, with the getter's JVM signature.
 */
public final class MathReflectUtils {
    private MathReflectUtils() {
    }

    public static KMutableProperty1 property(Class<?> owner, String name, String signature, int flags) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags));
    }
}

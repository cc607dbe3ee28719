/*
 * Static helpers: a linear rescale, and a factory that builds a mutable property reference from an
 * owner class, property name, signature and flags.
 */
package com.torveria.duapp.libs.common_search.utils

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

object MathReflectUtils {
    @JvmStatic
    fun linearScale(
        input: Double, inputMin: Double, scale: Double, outputMin: Double
    ): Double {
        // Example: input 7, inputMin 2, scale 3 and outputMin 1 give (7 - 2) * 3 + 1 = 16.
        val inputPosition = input - inputMin
        return inputPosition * scale + outputMin
    }

    @JvmStatic
    fun createMutableProperty(
        owner: Class<*>, propName: String, signature: String, flags: Int
    ): KMutableProperty1<*, *> {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, propName, signature, flags))
    }
}

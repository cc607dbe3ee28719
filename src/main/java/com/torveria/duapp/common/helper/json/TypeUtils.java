/*
 * Holds two fixed lists of primitive and wrapper classes and a check of whether a type matches any
 * class in a given list.
 */
package com.torveria.duapp.common.helper.json;

/**
 * 类型工具
 */
public final class TypeUtils {
    // 数字类型
    public static final Class<?>[] NUMERIC_TYPES = {
            Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE,
            Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class
    };
    // 基本与封装类型
    public static final Class<?>[] PRIMITIVE_AND_BOXED_TYPES = {
            Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE, Character.TYPE,
            Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class
    };

    /**
     * 判断是否属于某个类型
     *
     * @param type  待检测类型
     * @param types 类型数组
     * @return boolean true -> 属于, false -> 不属于
     */
    public static boolean isAssignableFromAny(Class<?> type, Class<?>[] types) {
        // isAssignableFrom applies no widening or boxing, so int.class matches only Integer.TYPE
        // and a wrapper matches only its own class; an empty array gives false.
        for (Class<?> t : types) {
            if (t.isAssignableFrom(type)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Renders any object as a bounded, JSON-like debug string. toDebugString starts at depth 0 with an
 * empty identity map. dumpValue sends each value to the array, iterable, bundle, map or field
 * dumper, and each of these calls dumpValue back for every child at depth + 1. The shared
 * IdentityHashMap holds only the objects on the current path, so a cycle prints a recursion
 * marker, while an object reached through two sibling branches prints in full both times.
 */
package com.torveria.duapp.common.helper.json;

import android.os.Bundle;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 调试对象 dump 为字符串，支持常见结构 Parcelable/Bundle/Map/Iterable/Array 以及基类/内部类字段。
 * 输出有数量与深度限制。
 */
public final class ObjectDumper {

    public static volatile boolean enabled = false;


    /**
     * Array.get boxes primitive elements, so int[] and Object[] take the same dumpValue path.
     * Example: length 12 gives 10 elements followed by a "<more>" string, while length 10 gives no
     * marker.
     */
    public static String dumpArray(Object value, IdentityHashMap visited, int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int len = Array.getLength(value);
        int limit = Math.min(len, 10);
        for (int i = 0; i < limit; i++) {
            if (i > 0) {
                sb.append(",");
            }
            Object element = Array.get(value, i);
            sb.append(dumpValue(element, visited, depth + 1));
        }
        if (len > 10) {
            if (limit > 0) {
                sb.append(",");
            }
            sb.append("\"<more>\"");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * At most 11 items are pulled from the iterator; the 11th is never dumped and only sets more,
     * so an iterable of exactly 10 items gets no marker.
     */
    public static String dumpIterable(Iterable value, IdentityHashMap visited, int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int i = 0;
        boolean more = false;
        for (Object item : value) {
            if (i >= 10) {
                more = true;
                break;
            }
            if (i > 0) {
                sb.append(",");
            }
            sb.append(dumpValue(item, visited, depth + 1));
            i++;
        }
        if (more) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("\"<more>\"");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns the entries without braces, which dumpValue adds; a key whose get throws is dumped
     * as null instead of ending the whole dump.
     */
    public static String dumpBundle(Bundle bundle, IdentityHashMap visited, int depth) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String key : bundle.keySet()) {
            if (i >= 10) {
                break;
            }
            if (i > 0) {
                sb.append(",");
            }
            sb.append("\"").append(escapeString(keyToString(key))).append("\":");
            Object v = null;
            try {
                v = bundle.get(key);
            } catch (Exception e) {
                // ignore
            }
            sb.append(dumpValue(v, visited, depth + 1));
            i++;
        }
        // Counts all keys rather than the ones written, so 11 keys yield ten entries plus a
        // __more__ entry.
        if (bundle.keySet().size() > 10) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("\"__more__\":").append("...");
        }
        return sb.toString();
    }

    /**
     * Writes name:value pairs for the first 10 fields in list order, without braces; if
     * setAccessible or the read fails, only that field becomes "<inaccessible>".
     */
    public static String dumpFields(Object value, ArrayList<Field> fields, IdentityHashMap visited, int depth) {
        // 字段视图
        StringBuilder json = new StringBuilder();
        int count = 0;
        for (Field f : fields) {
            if (count >= 10) {
                break;
            }
            if (count > 0) {
                json.append(",");
            }
            String fieldName = f.getName();
            json.append("\"").append(escapeString(fieldName)).append("\":");
            try {
                f.setAccessible(true);
                Object fv = f.get(value);
                json.append(dumpValue(fv, visited, depth + 1));
            } catch (Exception ex) {
                json.append("\"<inaccessible>\"");
            }
            count++;
        }
        if (fields.size() > 10) {
            if (json.length() > 0) {
                json.append(",");
            }
            json.append("\"__more__\":").append("...");
        }
        return json.toString();
    }

    /**
     * Keys pass through keyToString and then escapeString, and value.size(), not the number
     * written, decides whether a __more__ entry follows the first 10.
     */
    public static String dumpMap(Map value, IdentityHashMap visited, int depth) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Object o : value.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (i >= 10) {
                break;
            }
            if (i > 0) {
                sb.append(",");
            }
            sb.append("\"").append(escapeString(keyToString(e.getKey()))).append("\":");
            sb.append(dumpValue(e.getValue(), visited, depth + 1));
            i++;
        }
        if (value.size() > 10) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("\"__more__\":").append("...");
        }
        return sb.toString();
    }

    /**
     * Walks from the runtime class up through its superclasses and stops before Object, so
     * subclass fields come first and use up dumpFields' 10-field budget before inherited ones.
     */
    public static ArrayList collectFields(Object value) {
        ArrayList fields = new ArrayList();
        Class cls = value.getClass();
        while (cls != null && cls != Object.class) {
            for (Field f : cls.getDeclaredFields()) {
                boolean include = true;
                // Synthetic fields are dropped, except this$0, which an inner class uses to reach
                // its enclosing instance.
                if (f.isSynthetic() && !"this$0".equals(f.getName())) {
                    include = false;
                }
                if (Modifier.isStatic(f.getModifiers())) {
                    include = false;
                }
                if ("CREATOR".equals(f.getName()) || "Companion".equals(f.getName())) {
                    include = false; // Parcelable 的 CREATOR 对象和 Kotlin 伴生对象不需解析
                }
                if (include) {
                    fields.add(f);
                }
            }
            cls = cls.getSuperclass();
        }
        return fields;
    }

    /**
     * Backslash is replaced first; done later, it would double the backslashes added for quotes
     * and control characters. Only these five characters change, and a tab, for example, becomes
     * backslash-t.
     */
    public static String escapeString(String s) {
        return s.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }

    /**
     * Scalar keys use toString and other keys use their identity string; any exception, such as a
     * throwing toString, yields "key_error".
     */
    public static String keyToString(Object key) {
        try {
            if (key == null) {
                return "null";
            }
            if (key instanceof CharSequence || key instanceof Number || key instanceof Boolean || key instanceof Enum || key instanceof Character) {
                return key.toString();
            }
            return describeIdentity(key);
        } catch (Exception e) {
            return "key_error";
        }
    }

    /**
     * Uses System.identityHashCode, so an overridden hashCode or toString has no effect and two
     * equal but distinct objects print differently.
     */
    public static String describeIdentity(Object o) {
        Class cls = o.getClass();
        return cls.getName() + "@" + Integer.toHexString(System.identityHashCode(o));
    }

    /**
     * 快速调试字符串生成：仅使用反射/JDK API，输出为有限 JSON；
     * 非字符串/数字/布尔/枚举/字符的值前置 describeIdentity(value)。
     */
    public static String toDebugString(Object value) {
        // Example: a HashMap holding "a" mapped to 1 returns java.util.HashMap@<hex>{"a":1}, while
        // a String returns only its quoted text.
        try {
            String json = dumpValue(value, new IdentityHashMap(), 0);
            if (value == null) {
                return json;
            }
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Enum || value instanceof Character) {
                return json;
            }
            return describeIdentity(value) + json;
        } catch (Throwable t) {
            return value == null ? "self-error: null" : ("self-error: " + describeIdentity(value));
        }
    }

    public static String dumpValue(Object value, IdentityHashMap visited, int depth) {
        if (value == null) {
            return "null";
        }
        // The limit is checked before the scalar tests, so at depth 5 even a string becomes a
        // placeholder with its simple class name.
        if (depth >= 5) {
            return "\"<depth_limit:" + value.getClass().getSimpleName() + ">\"";
        }
        // 基本类型与字符串/字符
        if (value instanceof CharSequence || value instanceof Character) {
            return "\"" + escapeString(value.toString()) + "\"";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return "\"" + escapeString(((Enum)value).name()) + "\"";
        }

        // Scalars return above without entering visited, so a repeated string or boxed number
        // never prints as recursion.
        if (visited.containsKey(value)) {
            return "\"<recursion:" + describeIdentity(value) + ">\"";
        }
        // The finally block removes the value after its children are dumped, which limits
        // detection to cycles on the current path.
        visited.put(value, 1);
        try {
            // Parcelable
            if (value instanceof Parcelable && !(value instanceof Bundle)) {
                // Android 框架类型不做反射展开，直接输出
                String cls = value.getClass().getName();
                // Parcelables whose class name starts with android. are not expanded by
                // reflection, and one with no collectable fields gets the same identity
                // placeholder.
                if (cls.startsWith("android.")) {
                    return "\"Parcelable(" + describeIdentity(value) + ")\"";
                }
                ArrayList<Field> fields = collectFields(value);
                if (fields.isEmpty()) {
                    return "\"Parcelable(" + describeIdentity(value) + ")\"";
                }
                return "{" + dumpFields(value, fields, visited, depth) + "}";
            }
            // Bundle
            if (value instanceof Bundle) {
                // Bundle is itself Parcelable, and the branch above excludes it so that its keys,
                // not its fields, are dumped here.
                Bundle b = (Bundle) value;
                return "{" + dumpBundle(b, visited, depth) + "}";
            }
            // Map
            if (value instanceof Map) {
                return "{" + dumpMap((Map) value, visited, depth) + "}";
            }
            // Collection/Iterable
            if (value instanceof Iterable) {
                return dumpIterable((Iterable) value, visited, depth);
            }
            // Array
            if (value.getClass().isArray()) {
                // Any other object, including a plain non-Parcelable class, is not expanded and
                // prints only as a quoted identity string.
                return dumpArray(value, visited, depth);
            }
            // 其他对象只输出标识
            return "\"" + describeIdentity(value) + "\"";
        } finally {
            visited.remove(value);
        }
    }

}

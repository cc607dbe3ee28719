// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An array of JavaScript values held in Java. */
public class JavaOnlyArray implements WritableArray {
    private final List<Object> backing = new ArrayList<>();

    public JavaOnlyArray() {
    }

    public static JavaOnlyArray of(Object... values) {
        return from(Arrays.asList(values));
    }

    public static JavaOnlyArray from(List<?> values) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object value : values) {
            array.backing.add(JavaOnlyMap.normalize(value));
        }
        return array;
    }

    static ReadableArray wrap(Object value) {
        if (value == null || value instanceof ReadableArray) {
            return (ReadableArray) value;
        } else if (value instanceof Object[]) {
            return of((Object[]) value);
        }
        return from((List<?>) value);
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public boolean isNull(int index) {
        return backing.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) backing.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) backing.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) backing.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        Object value = backing.get(index);
        return value == null ? null : value.toString();
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) backing.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) backing.get(index);
    }

    @Override
    public Dynamic getDynamic(int index) {
        return new DynamicFromObject(backing.get(index));
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(backing.get(index));
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object value : backing) {
            if (value instanceof ReadableMap) {
                value = ((ReadableMap) value).toHashMap();
            } else if (value instanceof ReadableArray) {
                value = ((ReadableArray) value).toArrayList();
            }
            out.add(value);
        }
        return out;
    }

    @Override
    public void pushNull() {
        backing.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        backing.add(value);
    }

    @Override
    public void pushDouble(double value) {
        backing.add(value);
    }

    @Override
    public void pushInt(int value) {
        backing.add(value);
    }

    @Override
    public void pushString(String value) {
        backing.add(value);
    }

    @Override
    public void pushArray(ReadableArray array) {
        backing.add(array);
    }

    @Override
    public void pushMap(ReadableMap map) {
        backing.add(map);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JavaOnlyArray && backing.equals(((JavaOnlyArray) o).backing);
    }

    @Override
    public int hashCode() {
        return backing.hashCode();
    }

    @Override
    public String toString() {
        return backing.toString();
    }
}

// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array;

    static ReadableType of(Object value) {
        if (value == null) {
            return Null;
        } else if (value instanceof java.lang.Boolean) {
            return Boolean;
        } else if (value instanceof java.lang.Number) {
            return Number;
        } else if (value instanceof CharSequence) {
            return String;
        } else if (value instanceof ReadableMap || value instanceof java.util.Map) {
            return Map;
        } else if (value instanceof ReadableArray || value instanceof java.util.List) {
            return Array;
        }
        throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName());
    }
}

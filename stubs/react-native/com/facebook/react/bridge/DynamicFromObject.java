// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

public class DynamicFromObject implements Dynamic {
    private final Object value;

    public DynamicFromObject(Object value) {
        this.value = value;
    }

    @Override
    public boolean isNull() {
        return value == null;
    }

    @Override
    public boolean asBoolean() {
        return (Boolean) value;
    }

    @Override
    public double asDouble() {
        return ((Number) value).doubleValue();
    }

    @Override
    public int asInt() {
        return ((Number) value).intValue();
    }

    @Override
    public String asString() {
        return value == null ? null : value.toString();
    }

    @Override
    public ReadableArray asArray() {
        return JavaOnlyArray.wrap(value);
    }

    @Override
    public ReadableMap asMap() {
        return JavaOnlyMap.wrap(value);
    }

    @Override
    public ReadableType getType() {
        return ReadableType.of(value);
    }

    @Override
    public void recycle() {
    }
}

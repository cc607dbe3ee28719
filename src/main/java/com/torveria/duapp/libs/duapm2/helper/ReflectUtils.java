/*
 * Wraps an object together with the class used to look up its fields, so fields can be found by
 * name and read or written, including non-public ones. wrap takes the object's runtime class, or
 * Object.class for null. getFieldValue and setCallback both go through findField, and
 * getFieldValue returns a new wrapper typed by the field's declared type so lookups can be
 * chained. equals, hashCode and toString delegate to the wrapped object, which must be non-null
 * for them.
 */
package com.torveria.duapp.libs.duapm2.helper;

import app.monitor.MessageCallbackWrapper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ReflectUtils {
    public final Object object;
    public final Class<?> type;

    public ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /**
     * Calls setAccessible only when the field or its declaring class is not public and access is
     * not already granted; null passes through as null.
     */
    public static AccessibleObject makeAccessible(Field f) {
        if (f == null) {
            return null;
        }
        if (!Modifier.isPublic(f.getModifiers()) || !Modifier.isPublic(f.getDeclaringClass().getModifiers())) {
            if (!f.isAccessible()) {
                f.setAccessible(true);
            }
        }
        return f;
    }

    public static ReflectUtils wrap(Object object) throws ReflectException {
        return new ReflectUtils(((object == null) ? Object.class : object.getClass()), object);
    }


    /**
     * A chained lookup searches the field's declared type, so a field that exists only on the
     * value's runtime subclass is not found.
     */
    public final ReflectUtils getFieldValue(String name) {
        try {
            Field field = findField(name);

            return new ReflectUtils(field.getType(), field.get(object));
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    public final void setCallback(MessageCallbackWrapper callback) {
        try {
            Field field = findField("mCallback");
            field.set(object, callback);
        } catch (Exception e) {
            throw new ReflectException(e);

        }

    }


    /**
     * getField finds public fields, inherited ones included; otherwise getDeclaredField is tried
     * on each class up the superclass chain. For a private field declared in B with type set to
     * its subclass A, the lookup on A fails and the one on B succeeds; past Object, getSuperclass
     * returns null and the first NoSuchFieldException is wrapped and thrown.
     */
    public final Field findField(String name) throws IllegalAccessException {
        Class<?> type = this.type;
        Field field;
        // Try getting a public field
        try {
            field = (Field) makeAccessible(type.getField(name));
        }

        // Try again, getting a non-public field, walking up the class hierarchy
        catch (NoSuchFieldException e) {
            while (true) {
                try {
                    field = (Field) makeAccessible(type.getDeclaredField(name));
                    break;
                } catch (NoSuchFieldException ignore) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw new ReflectException(e);
                    }
                }
            }
        }

        // Strip the final modifier so the field can be written
        if ((field.getModifiers() & Modifier.FINAL) == Modifier.FINAL) {
            try {
                // The cleared bit is written into the Field object that is returned, so a later
                // set on it is not refused as final.
                Field modifiersField = Field.class.getDeclaredField("modifiers");
                modifiersField.setAccessible(true);
                modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
            } catch (NoSuchFieldException ignored) {
                // the modifiers field is not present on every runtime; the field is returned as is
            }
        }
        return field;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ReflectUtils) {
            return object.equals(((ReflectUtils) obj).object);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return object.toString();
    }

    /**
     * throw null raises a NullPointerException, so this constructor never yields an instance.
     */
    public ReflectUtils() {
        throw null;
    }

    public static class ReflectException extends RuntimeException {
        private static final long serialVersionUID = 858774075258496016L;


        public ReflectException(String message) {
            super(message);
        }


        public ReflectException(String message, Throwable cause) {
            super(message, cause);
        }


        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}

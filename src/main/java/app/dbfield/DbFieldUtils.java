package app.dbfield;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.model.Primarykey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class DbFieldUtils {

    /**
     * Forces access so that private fields can be read too.
     */
    public static Object readField(Field field, Object bean) throws IllegalArgumentException, IllegalAccessException {
        field.setAccessible(true);
        return field.get(bean);
    }

    /**
     * Self-assigned keys are returned as they are. System-assigned keys count only when positive,
     * so null or 0 means not yet inserted and gives null. A key that is neither also gives null.
     */
    public static Object readPrimaryKey(Primarykey pk, Object bean) throws IllegalArgumentException, IllegalAccessException {
        Field field = pk.field;
        Object value = readField(field, bean);
        return pk.isAssignedByMyself() ? value : (pk.isAssignedBySystem() && value != null && ((Number) value).longValue() > 0 ? value : null);
    }

    /**
     * Gives the first type argument of a generic field (List<Foo> gives Foo), the raw class
     * otherwise, and null for wildcards or type variables.
     */
    public static Class<?> resolveElementClass(Field field) {
        Type type = field.getGenericType();
        Class<?> clazz = null;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                clazz = (Class<?>) elementType;
            }
        } else if (type instanceof Class) {
            clazz = (Class<?>) type;
        }
        return clazz;
    }

    public static boolean isIgnoredField(Field field) {
        return (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()))
                || field.getAnnotation(Ignore.class) != null
                || field.isSynthetic();
    }

    public static boolean isIntegerType(Class<?> type) {
        return type == long.class
                || type == Long.class
                || type == int.class
                || type == Integer.class
                || type == short.class
                || type == Short.class
                || type == byte.class
                || type == Byte.class;
    }

    public static void assignPrimaryKey(Object bean, Primarykey primarykey, Object primDval, long keyVal) throws IllegalArgumentException, IllegalAccessException {
        // Writes only system-assigned keys whose current value is null or below 1. Narrowing casts
        // wrap, so 300 stored into a byte field becomes 44.
        if (primarykey != null && primarykey.isAssignedBySystem() && (primDval == null || ((Number) primDval).longValue() < 1)) {
            Field field = primarykey.field;
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (type == long.class) {
                field.setLong(bean, keyVal);
                return;
            }
            if (type == int.class) {
                field.setInt(bean, (int) keyVal);
                return;
            }
            if (type == short.class) {
                field.setShort(bean, (short) keyVal);
                return;
            }
            if (type == byte.class) {
                field.setByte(bean, (byte) keyVal);
                return;
            }
            if (type == Long.class) {
                field.set(bean, Long.valueOf(keyVal));
                return;
            }
            if (type == Integer.class) {
                field.set(bean, Integer.valueOf((int) keyVal));
                return;
            }
            if (type == Short.class) {
                field.set(bean, Short.valueOf((short) keyVal));
            } else {
                if (type != Byte.class) {
                    // Any other field type, such as String, is rejected here.
                    throw new RuntimeException("field is not a number class");
                }
                field.set(bean, Byte.valueOf((byte) keyVal));
            }
        }
    }
}

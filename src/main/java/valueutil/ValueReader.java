package valueutil;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Reads one named value out of an object: the entry of a map, else the field of that name
 * (declared by its class or a superclass). Null for a null object; a missing field throws.
 */
public final class ValueReader {

    private ValueReader() {
    }

    public static Object read(Object source, String key) throws NoSuchFieldException, IllegalAccessException {
        if (source == null) {
            return null;
        }
        if (source instanceof Map) {
            return ((Map<?, ?>) source).get(key);
        }
        for (Class<?> type = source.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                return field.get(source);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(key);
    }
}

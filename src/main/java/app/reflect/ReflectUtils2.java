package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/** Reflection lookups along an object's class hierarchy; what they find is made accessible. */
public final class ReflectUtils2 {

    private ReflectUtils2() {
    }

    /** The field called name on obj's class or one of its superclasses. */
    public static Field findField(Object obj, String name) throws NoSuchFieldException {
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + obj.getClass());
    }

    /**
     * The method of obj's class or a superclass that takes exactly these parameter types and
     * returns an array (the element factories of a class loader's path list).
     */
    public static Method findMethod(Object obj, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getReturnType().isArray()
                        && Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException("Method with " + Arrays.toString(parameterTypes) + " not found in " + obj.getClass());
    }
}

package app.property;

/**
 * 以 Integer 设置值的属性
 *
 * @param <T>
 */
abstract public class IntProperty<T> extends Property {

    public IntProperty(String name) {
        super(name);
    }

    // 无条件调用自身
    public static void setIntValue(Integer value) {
        setIntValue(value);
    }

    @Override
    public final void setValue(Object object, Object value) {
        // The target object is not passed on. A non-Integer value throws ClassCastException.
        setIntValue((Integer) value);
    }
}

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

    @Override
    public final void setValue(Object object, Object value) {
        // A null value throws on unboxing. A non-Integer value throws ClassCastException.
        setIntValue((T) object, (Integer) value);
    }

    public abstract void setIntValue(T object, int value);
}

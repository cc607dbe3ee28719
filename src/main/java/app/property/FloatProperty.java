/*
 * Adapts Property's untyped setValue to a float setter, so subclasses implement only setFloatValue
 * and getValue.
 */
package app.property;

/**
 * 以 float 设置值的属性
 *
 * @param <T>
 */
abstract public class FloatProperty<T> extends Property {

    public FloatProperty(String name) {
        super(name);
    }

    @Override
    public final void setValue(Object object, Object value) {
        // A null value throws on unboxing, and a non-Float value such as a Double throws
        // ClassCastException.
        setFloatValue((T) object, (Float) value);
    }

    public abstract void setFloatValue(T object, float value);
}

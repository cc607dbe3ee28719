/*
 * Names a value on a host object; subclasses must supply reads, and writes throw unless a subclass
 * overrides setValue.
 */
package app.property;

/**
 * 带名称的属性，默认只读
 *
 * @param <T> 宿主
 * @param <V> 属性值的类型
 */
public abstract class Property<T, V> {

    public final String name;

    public Property(String name) {
        this.name = name;
    }

    public void setValue(T obj, V value) {
        throw new UnsupportedOperationException("Property " + name + " is read-only");
    }

    public abstract V getValue(T obj);
}

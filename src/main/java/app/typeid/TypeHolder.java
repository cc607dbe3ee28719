/*
 * Empty deprecated abstract holder that only declares a type parameter T.
 */
package app.typeid;

@Deprecated
public abstract class TypeHolder<T> {
}

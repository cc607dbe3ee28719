/*
 * A method-free type with three input type parameters and one result parameter.
 */
package common.function;

public interface ThrowingFunction3<T1, T2, T3, R> {
}

/*
 * A method-free type with six input type parameters and one result parameter.
 */
package common.function;

public interface ThrowingFunction6<T1, T2, T3, T4, T5, T6, R> {
}

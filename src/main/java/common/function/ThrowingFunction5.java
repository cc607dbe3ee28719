/*
 * A method-free type with five input type parameters and one result parameter.
 */
package common.function;

public interface ThrowingFunction5<T1, T2, T3, T4, T5, R> {
}

/*
 * A method-free type with seven input type parameters and one result parameter.
 */
package common.function;

public interface ThrowingFunction7<T1, T2, T3, T4, T5, T6, T7, R> {
}

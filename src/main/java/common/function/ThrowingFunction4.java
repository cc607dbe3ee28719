/*
 * A method-free type with four input type parameters and one result parameter.
 */
package common.function;

public interface ThrowingFunction4<T1, T2, T3, T4, R> {
}

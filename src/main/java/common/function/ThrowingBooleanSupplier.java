/*
 * Supplies a boolean result; the supplier may throw any checked exception.
 */
package common.function;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}

/*
 * A cancel action whose implementation may throw any checked exception.
 */
package common.function;

public interface Cancellable {
    void cancel() throws Exception;
}

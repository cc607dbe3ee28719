/*
 * Lets an object report whether it is still safe to use.
 */
package app.safety;

/**
 * 安全检查
 */
public interface SafetyCheckable {
    boolean isSafety();
}

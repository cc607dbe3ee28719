/*
 * Declares an empty final class with no fields or methods.
 */
package app.apm;

public final class ApmStub {
}

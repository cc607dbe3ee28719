/*
 * Generic static accessor whose getField returns null for whatever type is inferred.
 */
package app.constants;

public abstract class FieldStub {
    public static <T> T getField() {
        return null;
    }
}

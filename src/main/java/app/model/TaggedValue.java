/*
 * Immutable holder for one int value fixed at construction.
 */
package app.model;

public final class TaggedValue {
    public final int value;

    public TaggedValue(int value, String label) {
        this.value = value;
    }
}

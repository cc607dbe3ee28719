/*
 * Immutable pair of ints with value equality, usable as a hash key.
 */
package barcode.detect;

public class IntPair {

    public final int first;

    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) {
            return false;
        }
        IntPair other = (IntPair) o;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        // Swapped pairs collide, e.g. (1,2) and (2,1) both hash to 3, but equals still tells them
        // apart.
        return first ^ second;
    }

    @Override
    public final String toString() {
        // Formats as first(second), e.g. 3(5).
        return first + "(" + second + ')';
    }
}

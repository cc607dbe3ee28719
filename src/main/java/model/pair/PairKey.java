/*
 * Immutable key made of two IntPair values and a PatternLine. Equality compares all three
 * null-safely, and the hash is the XOR of the three field hashes.
 */
package model.pair;

import barcode.detect.IntPair;
import barcode.detect.PatternLine;

public final class PairKey {
    public final IntPair first;
    public final IntPair second;
    public final PatternLine third;

    public PairKey(IntPair first, IntPair second, PatternLine third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object obj) {
        if(!(obj instanceof PairKey)) {
            return false;
        }

        PairKey other = (PairKey)obj;
        IntPair otherFirst = other.first;
        // Each field is equal only to a field that is also null or that equals it. All three must
        // match, or the method returns false.
        if(this.first == null ? otherFirst == null : this.first.equals(otherFirst)) {
            IntPair otherSecond = other.second;
            if(this.second == null ? otherSecond == null : this.second.equals(otherSecond)) {
                PatternLine otherThird = other.third;
                if(this.third == null ? otherThird == null : this.third.equals(otherThird)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        int secondHash = this.second == null ? 0 : this.second.hashCode();
        int thirdHash = this.third == null ? 0 : this.third.hashCode();
        // XOR makes the hash symmetric, so swapping first and second keeps it the same. Equal
        // halves cancel out: if first equals second, the hash is just thirdHash. A null field adds
        // 0.
        return thirdHash ^ (firstHash ^ secondHash);
    }

    @Override  // java.lang.Object
    public final String toString() {
        StringBuilder builder = (new StringBuilder("[ ")).append(this.first).append(" , ").append(this.second).append(" : ");
        // Only the row of the PatternLine is printed, which gives output such as "[ a , b : row
        // ]".
        Object row = this.third == null ? "null" : this.third.row;
        return builder.append(row).append(" ]").toString();
    }
}

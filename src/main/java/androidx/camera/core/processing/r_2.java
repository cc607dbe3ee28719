/*
 * Small string helpers: a(3, 4, "x") returns "3x4", and b appends an int in hex, for example 255
 * as "ff", then returns the builder's text.
 */
package androidx.camera.core.processing;

public final class r_2 {
    public static String a(int i, int i2, String str) {
        return i + str + i2;
    }

    public static String b(int i, StringBuilder sb) {
        sb.append(Integer.toHexString(i));
        return sb.toString();
    }
}

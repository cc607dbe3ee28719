package androidx.versionedparcelable;

public final class a_2 {
    /** The four texts joined in order. */
    public static String a(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}

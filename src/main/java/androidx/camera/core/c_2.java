package androidx.camera.core;

public final class c_2 {
    /** Joins the two texts: a(host, "/path") gives host + "/path"; a null gives "null". */
    public static String a(String first, Object second) {
        return first + second;
    }
}

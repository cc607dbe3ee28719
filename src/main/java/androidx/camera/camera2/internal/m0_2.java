package androidx.camera.camera2.internal;

import java.io.File;

public final class m0_2 {
    /** The four texts joined in order. */
    public static String a(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /** Whether a file or directory stands at the path. */
    public static boolean b(String path) {
        return new File(path).exists();
    }
}

package com.torveria.duapp.libs.duapm2.jni;

/**
 * The APM's native memory reader for Android 10: the three figures a MemoryInfo takes (primary,
 * secondary and total memory), read from the runtime itself. The native library isn't part of this
 * build, so the call throws UnsatisfiedLinkError and the memory task falls back to the Java figures.
 */
public final class ArtUtil {

    private ArtUtil() {
    }

    public static native int[] getMemoryInfo();
}

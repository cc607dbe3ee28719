// Stand-in for the native crypto hook library's JNI entry points (libs.nativecryptohook): the
// native library, which patches Conscrypt's NativeCrypto functions, can't be had here. No hook is
// ever installed: getFlags() reports none, hookV2 answers a failure status with its cause, unhook
// has nothing to undo, and the originals can't be called without the library.
package com.torveria.duapp.libs.nativecryptohook;

public final class NativeCryptoHook {
    /** Bit 0x2: the hook is open; bit 0x8: the hook is v2. */
    private static volatile int flags;

    private NativeCryptoHook() {
    }

    public static int getFlags() {
        return flags;
    }

    /** Answers {Integer status, Throwable cause}; status 0 would mean installed. */
    public static Object[] hookV2(boolean debug, CryptoLogger logger) {
        Throwable cause = new UnsatisfiedLinkError("native crypto hook library is not present");
        if (logger != null) {
            logger.i("hookV2: native library missing, not hooked");
        }
        return new Object[]{-1, cause};
    }

    /** Answers {Integer status, Throwable cause}: nothing is hooked, so there is nothing to undo. */
    public static Object[] unhook() {
        flags &= ~2;
        return new Object[]{0, null};
    }

    public static void invoke_Origin_BIO_free_all(Object obj, long bio) {
        throw new UnsatisfiedLinkError("native crypto hook library is not present");
    }

    public static int invoke_Origin_ENGINE_SSL_read_BIO_direct(Object obj, long ssl, Object shutdownToken,
            long bio, long directBuffer, int timeout, Object methods) {
        throw new UnsatisfiedLinkError("native crypto hook library is not present");
    }

    public static int invoke_Origin_ENGINE_SSL_write_BIO_direct(Object obj, long ssl, Object shutdownToken,
            long bio, long directBuffer, int timeout, Object methods) {
        throw new UnsatisfiedLinkError("native crypto hook library is not present");
    }

    public static int invoke_Origin_SSL_pending_written_bytes_in_BIO(Object obj, long bio) {
        throw new UnsatisfiedLinkError("native crypto hook library is not present");
    }
}

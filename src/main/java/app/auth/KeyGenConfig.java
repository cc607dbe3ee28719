/*
 * Sets a 256-bit key size on a keystore key spec builder and returns the same builder for
 * chaining.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenConfig {
    /**
     * 指定加密密钥大小
     */
    public static KeyGenParameterSpec.Builder configureKeySize(KeyGenParameterSpec.Builder builder) {
        return builder.setKeySize(256);
    }
}

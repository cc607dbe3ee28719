/*
 * Starts an Android Keystore key spec under a fixed alias, allowed for both encryption and
 * decryption; the caller adds the size and any other options.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class KeyBuilderFactory {
    public static KeyGenParameterSpec.Builder createBuilder() {
        return new KeyGenParameterSpec.Builder(
                "CMCC_SDK_V1",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        );
    }
}

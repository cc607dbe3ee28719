/*
 * Starts a Keystore key spec for the alias with purposes 3, encrypt plus decrypt.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecs {
    public static KeyGenParameterSpec.Builder createBuilder(String alias) {
        return new KeyGenParameterSpec.Builder(alias, 3);
    }
}

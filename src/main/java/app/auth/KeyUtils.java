/*
 * Turns off the keystore's randomized-encryption requirement on a key spec builder, which lets
 * callers supply their own IV, and fetches the PowerManager service as an untyped Object.
 */
package app.auth;

import android.content.Context;
import android.os.PowerManager;
import android.security.keystore.KeyGenParameterSpec;

public final class KeyUtils {
    /**
     * 关闭加密数据随机性
     */
    public static KeyGenParameterSpec.Builder disableRandomizedEncryption(KeyGenParameterSpec.Builder builder) {
        return builder.setRandomizedEncryptionRequired(false);
    }

    public static Object getPowerManager(Context context) {
        return context.getSystemService(PowerManager.class);
    }

}

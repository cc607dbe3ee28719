/*
 * Deprecated credential holding a key and a secret.
 */
package auth;

/**
 * @Description : 不再使用的类
 */
@Deprecated
public final class DeprecatedCredentials extends CredentialBase {
    public final String key;
    public final String secret;

    /**
     * Both values are trimmed on construction, so null arguments throw NullPointerException.
     */
    public DeprecatedCredentials(String key, String secret) {
        this.key = key.trim();
        this.secret = secret.trim();
    }
}

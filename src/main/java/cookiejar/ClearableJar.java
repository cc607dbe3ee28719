package cookiejar;

import okhttp3.CookieJar;

/**
 * A cookie jar that can drop every cookie it holds, in memory and in storage.
 */
public interface ClearableJar extends CookieJar {
    void clear();
}

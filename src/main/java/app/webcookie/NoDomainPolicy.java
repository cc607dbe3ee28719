/*
 * Claims URLs that are empty, null or without a host, so syncCookies stops at this policy and
 * writes nothing for them.
 */
package app.webcookie;

import android.net.Uri;
import android.text.TextUtils;

public final class NoDomainPolicy implements DomainPolicy {

    @Override
    public final String primaryDomain() {
        return "";
    }

    @Override
    public final String secondaryDomain() {
        return "";
    }

    @Override
    public final boolean matchesDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        Uri urlUri = Uri.parse(url.trim());
        String host = urlUri.getHost();
        return host == null || host.toString().trim().equals("");
    }

    @Override
    public final boolean applyCookies(String url, String... cookies) {
        // Returning false tells the caller that no cookie was handled.
        return false;
    }
}

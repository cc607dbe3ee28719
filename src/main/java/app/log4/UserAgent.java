/*
 * Builds a user-agent string once and caches it in a static field for later calls. The string is a
 * fixed SDK prefix followed by the http.agent system property, or by an OS, release, model and
 * build-ID tuple when that property is empty.
 */
package app.log4;

import android.os.Build;
import android.text.TextUtils;

public final class UserAgent {
    public static String userAgent = null;

    public static String getUserAgent() {
        if (userAgent == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("aliyun-log-sdk-android/2.0.0/");
            String agent = System.getProperty("http.agent");
            if (TextUtils.isEmpty(agent)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("(");
                sb2.append(System.getProperty("os.name"));
                sb2.append("/Android ");
                sb2.append(Build.VERSION.RELEASE);
                sb2.append("/");
                sb2.append(Build.MODEL);
                sb2.append("/");
                sb2.append(Build.ID);
                sb2.append(")");
                agent = sb2.toString();
            }
            // Each non-ASCII character becomes '?', so the value stays ASCII.
            sb.append(agent.replaceAll("[^\\p{ASCII}]", "?"));
            userAgent = sb.toString();
        }
        return userAgent;
    }
}

/*
 * Flushes web cookies when run; DomainPolicyBase passes it to DuThreadPool when asyncCookieFlush
 * is on.
 */
package app.webcookie;

import com.torveria.duapp.libs.web.CookieUtils;

/**
 * 异步刷新cookies
 */
public final class FlushCookiesTask implements Runnable {
    @Override
    public final void run() {
        CookieUtils.flushCookies();
    }

}

/*
 * CookieUtils.syncCookies asks each policy in turn whether it matches a URL, and only the first
 * match applies the cookies.
 */
package app.webcookie;

public interface DomainPolicy {

    /**
     * 主域名
     */
    String primaryDomain();

    /**
     * 次级域名
     */
    String secondaryDomain();

    /**
     * 是否属于该二级域
     */
    boolean matchesDomain(String url);

    /**
     * 实际设置cookie方案，如果设置成功，返回成功
     *
     * @return 如果未做任何处理，返回false
     */
    boolean applyCookies(String url, String... cookies);
}

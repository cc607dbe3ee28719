/*
 * Holds one OkHttp cookie and bases equality and hashing on five of its fields, so cookies that
 * differ only in value or expiry count as equal.
 */
package app.cookie;

import okhttp3.Cookie;

/**
 * Wraps a cookie with equality on its name, domain, path, secure and host-only flags.
 */
public final class CookieEntry
{
	/**
	 * Must be set before equals or hashCode runs; a null cookie makes both throw
	 * NullPointerException.
	 */
	public
	Cookie cookie;

	@Override
	public final
	boolean equals(Object o)
	{
		if (!(o instanceof CookieEntry))
			return false;

		CookieEntry a = (CookieEntry)o;

		return a.cookie.name().equals(cookie.name())
				   && a.cookie.domain().equals(cookie.domain())
				   && a.cookie.path().equals(cookie.path())
				   && a.cookie.secure() == cookie.secure()
				   && a.cookie.hostOnly() == cookie.hostOnly();
	}

	@Override
	public final
	int hashCode()
	{
		int result = 17;
		result = 31 * result + cookie.name().hashCode();
		result = 31 * result + cookie.domain().hashCode();
		result = 31 * result + cookie.path().hashCode();
		// The flags add 1 when false and 0 when true; equal entries still share both flags, so
		// their hashes match.
		result = 31 * result + (!cookie.secure() ? 1 : 0);
		result = 31 * result + (!cookie.hostOnly() ? 1 : 0);
		return result;
	}
}

/*
 * Orders entries by cookie name, domain and path as strings, then by secure and host-only flags,
 * so that it returns zero exactly when CookieEntry.equals is true.
 */
package app.cookie;

import java.util.Comparator;

public final
class CookieComparator implements Comparator<CookieEntry>
{
	@Override
	public final
	int compare(CookieEntry a, CookieEntry b)
	{
		// Order by the same fields that make two entries equal.
		int result = a.cookie.name().compareTo(b.cookie.name());
		if(result != 0) return result;

		result = a.cookie.domain().compareTo(b.cookie.domain());
		if(result != 0) return result;

		result = a.cookie.path().compareTo(b.cookie.path());
		if(result != 0) return result;

		result = Boolean.compare(a.cookie.secure(), b.cookie.secure());
		if(result != 0) return result;

		// Boolean.compare puts false before true, so a non-host-only cookie sorts first among
		// otherwise equal keys.
		return Boolean.compare(a.cookie.hostOnly(), b.cookie.hostOnly());
	}
}

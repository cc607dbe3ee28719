/*
 * Keeps cookies in a concurrent skip-list set ordered by CookieComparator, so entries sharing
 * name, domain, path, secure and host-only flags collapse to one. addCookies wraps each incoming
 * cookie and replaces any stored match; the iterator unwraps entries, and its remove deletes from
 * the set.
 */
package app.cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

import okhttp3.Cookie;

public final
class CookieStore implements CookieIterable
{
	public final
	ConcurrentSkipListSet<CookieEntry> cookies = new ConcurrentSkipListSet<>(new CookieComparator());

	public final
	void addCookies(Collection<Cookie> c)
	{
		List<CookieEntry> list = new ArrayList<>(c.size());

		for (Cookie v : c)
		{
			CookieEntry entry = new CookieEntry();
			entry.cookie = v;

			list.add(entry);
		}

		// Entries are inserted in the order given, so when one call holds two cookies with the
		// same key, the later one is kept.
		for (CookieEntry v : list)
		{
			/*
				A cookie already in the set is not
				replaced by add(), so it is removed first.
			 */
			cookies.remove(v);
			cookies.add(v);
		}
	}

	@Override
	public final
	Iterator<Cookie> iterator()
	{
		CookieIterator i = new CookieIterator();
		// The skip-list iterator is weakly consistent, so adds from another thread during
		// iteration do not throw ConcurrentModificationException.
		i.entries = cookies.iterator();

		return i;
	}

	public
	final class CookieIterator implements Iterator<Cookie>
	{
		public
		Iterator<CookieEntry> entries;

		@Override
		public final
		boolean hasNext() {  return entries.hasNext(); }

		@Override
		public final
		Cookie next()
		{
			CookieEntry entry = entries.next();
			return entry.cookie;
		}

		@Override
		public final
		void remove() { entries.remove();}
	}
}

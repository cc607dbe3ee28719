/*
 * Adds no members to Iterable of Cookie; CookieStore implements it.
 */
package app.cookie;

import okhttp3.Cookie;

public
interface CookieIterable extends Iterable<Cookie>{}

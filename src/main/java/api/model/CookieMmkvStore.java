/*
 * Keeps persisted cookies in one named MMKV instance and derives their keys.
 */
package api.model;

import com.tencent.mmkv.MMKV;

import app.storage.StorageHelper;

import persistence.CookieStorage;

import okhttp3.Cookie;

public final class CookieMmkvStore implements CookieStorage {
	public final MMKV cache = StorageHelper.openMmkv("CookiePersistence");

	public static String cookieKey(Cookie cookie) {
		String scheme = cookie.secure() ? "https" : "http";
		return scheme + "://" + cookie.domain() + cookie.path() + '|' + cookie.name();
	}
}

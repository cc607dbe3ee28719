/*
 * Serves OkHttp cookies from an in-memory CookieStore backed by the MMKV-based CookieMmkvStore.
 * The first load after start or clear copies every persisted cookie into memory. Saves add every
 * cookie to memory but write only persistent ones to MMKV, and loads drop expired cookies from
 * both. Both fields must hold those concrete types, since the methods cast them.
 */
package api.model;

import androidx.annotation.NonNull;

import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;
import com.tencent.mmkv.MMKV;

import app.cookie.CookieIterable;
import app.cookie.CookieStore;

import config.AppConfig2;

import cookiejar.ClearableJar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import persistence.CookieStorage;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import com.torveria.duapp.common.utils.FenririaZipUtil;

public final class CookieJarImpl implements ClearableJar {
	public CookieIterable memoryJar;
	public CookieStorage persistentStore;
	/**
	 * Static, so one restore covers all instances; clear sets it back so the next load re-reads
	 * storage.
	 */
	public static boolean firstLoad = true;

	@Override
	public synchronized void clear() {
		((CookieStore) memoryJar).cookies.clear();
		((CookieMmkvStore) persistentStore).cache.clear().commit();
		firstLoad = true;
	}

	@Override
	@NonNull
	public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
		if (firstLoad) {
			// Restore the persisted cookies into memory once
			ArrayList<Cookie> persistedCookies = new ArrayList<>();
			// Entries whose decoding yields null are skipped rather than aborting the restore.
			MMKV cache = ((CookieMmkvStore) persistentStore).cache;
			String[] keys = cache.allKeys();
			if (keys != null) {
				for (String key : keys) {
					String encoded = cache.decodeString(key, "");
					Cookie cookie = new SerializableCookie().decode(encoded);
					if (cookie != null) {
						persistedCookies.add(cookie);
					}
				}
			}
			((CookieStore) memoryJar).addCookies(persistedCookies);
			firstLoad = false;
		}

		List<Cookie> cookiesToRemove = new ArrayList<>();
		List<Cookie> validCookies = new ArrayList<>();
		Iterator<Cookie> it = memoryJar.iterator();

		while (it.hasNext()) {
			Cookie currentCookie = it.next();
			// Expired cookies are removed through the iterator and collected, so their MMKV
			// entries, keyed as in cookieKey, can be deleted after the loop.
			if (currentCookie.expiresAt() < System.currentTimeMillis()) {
				cookiesToRemove.add(currentCookie);
				it.remove();
			} else if (currentCookie.matches(url)
					|| FenririaZipUtil.isSameOrSubdomain(url.host(), "shop-a.example")
					|| FenririaZipUtil.isSameOrSubdomain(url.host(), "shop-b.example")
					|| FenririaZipUtil.isSameOrSubdomain(url.host(), "shop-c.example")
					|| FenririaZipUtil.isSameOrSubdomain(url.host(), "shop-d.example")) {
				// A live cookie is sent when it matches the URL, or whenever isSameOrSubdomain
				// accepts the request host against one of the four fixed hosts, in which case its
				// own domain is not checked.
				validCookies.add(currentCookie);
			}
		}

		CookieMmkvStore store = (CookieMmkvStore) persistentStore;
		for (Cookie cookie : cookiesToRemove) {
			store.cache.remove(CookieMmkvStore.cookieKey(cookie));
		}

		// Cookies from loadExtraCookies are appended after the stored ones and are neither
		// expiry-checked nor persisted here.
		List<Cookie> extraCookies = AppConfig2.ShumeiHeaderKey.loadExtraCookies(url);
		if (extraCookies != null && !extraCookies.isEmpty()) {
			validCookies.addAll(extraCookies);
		}

		return validCookies;
	}

	@Override
	public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
		AppConfig2.ShumeiHeaderKey.getClass();
		if (cookies == null) return;

		((CookieStore) memoryJar).addCookies(cookies);

		// Session cookies stay in memory only and are lost on restart; a persistent cookie
		// overwrites any stored entry with the same cookieKey.
		List<Cookie> persistentCookies = new ArrayList<>();
		for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
		}

		CookieMmkvStore store = (CookieMmkvStore) persistentStore;
		for (Cookie cookie : persistentCookies) {
			String key = CookieMmkvStore.cookieKey(cookie);
			String encoded = new SerializableCookie().encode(cookie);
			store.cache.putString(key, encoded);
		}

		AppConfig2.ShumeiHeaderKey.getClass();
	}
}

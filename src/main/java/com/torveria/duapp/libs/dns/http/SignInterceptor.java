/*
 * Rewrites outgoing request URLs into a signed form. The host query parameter, the key and an
 * expiry time are hashed with md5Hex, and the expiry and hash are appended as query parameters.
 * Requests with no path segments, or whose encoded path ends in ss, are sent untouched.
 */
package com.torveria.duapp.libs.dns.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class SignInterceptor
implements Interceptor {
    public final String signKey;

    public SignInterceptor(String signKey) {
        this.signKey = signKey;
    }

    /**
     * Returns the MD5 digest as lowercase hex. Each byte is masked to 0..255 and padded to two
     * digits, so byte 0x0a gives 0a and the result is always 32 characters long.
     */
    public static String md5Hex(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    // Signs the request: prefixes the last path segment with "sign_" and adds expiry time and signature.
    @NonNull
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain.request().url().pathSize() != 0 && !chain.request().url().encodedPath().endsWith("ss")) {
            try {
                HttpUrl url = chain.request().url();
                String host = url.queryParameter("host");
                // Expiry is one day ahead in epoch seconds. For example, a clock of 5,000 ms gives
                // 86405, which is sent as t and hashed as host-key-86405.
                long expireSeconds = System.currentTimeMillis() / 1000L + 86400L;
                String sign = SignInterceptor.md5Hex(host + "-" + this.signKey + "-" + expireSeconds);
                List<String> segments = url.pathSegments();
                int lastIndex = segments.size() - 1;
                HttpUrl signedUrl = chain.request().url().newBuilder().setPathSegment(lastIndex, "sign_" + segments.get(lastIndex))
                        .addQueryParameter("t", String.valueOf(expireSeconds)).addQueryParameter("s", sign).build();
                return chain.proceed(chain.request().newBuilder().url(signedUrl).build());
            }
            catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                IOException exception = new IOException("Md5Failed:" + noSuchAlgorithmException.getMessage());
                exception.addSuppressed(noSuchAlgorithmException);
                throw exception;
            }
            catch (IOException iOException) {
                throw iOException;
            }
            catch (Throwable throwable) {
                IOException exception = new IOException("Throwable:" + throwable.getMessage());
                exception.addSuppressed(throwable);
                throw exception;
            }
        }
        return chain.proceed(chain.request());
    }
}

package com.torveria.duapp.libs.duapm2.network.trackers;

/**
 * The URL-connection tracker's flag, read by zenrolor/UrlConnectionWeaver before it wraps an
 * HTTP(S) connection; 0 until something sets it.
 */
public final class AgreementUrlCallback {
    public static int flag;

    private AgreementUrlCallback() {
    }
}

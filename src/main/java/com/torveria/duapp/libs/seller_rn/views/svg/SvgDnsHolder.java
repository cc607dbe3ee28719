package com.torveria.duapp.libs.seller_rn.views.svg;

import okhttp3.Dns;

/**
 * The app client's DNS, kept at startup (AliUploadTask) for the OSS upload clients, which resolve
 * their endpoint through it when no client factory is registered.
 */
public final class SvgDnsHolder {
    public static volatile Dns dns;

    private SvgDnsHolder() {
    }
}

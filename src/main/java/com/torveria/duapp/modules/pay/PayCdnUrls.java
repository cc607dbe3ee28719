/*
 * Holds the HTTPS address of one GIF on the cdn host, built once from HostConfig when the class
 * initialises.
 */
package com.torveria.duapp.modules.pay;

import app.host.HostConfig;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class PayCdnUrls {

    @NotNull
    @JvmField
    public static final String cdnGifUrl = HostConfig.getHttpsUrl("cdn")
            + "/node-common/5abf914d8316761d7556da6384193365.gif";

    static {
        HostConfig.getHttpsUrl("cdn");
    }

}

package com.torveria.duapp.modules.du_mall_common.constant;

import app.host.HostConfig;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import app.display.ScreenUtils;

public final class MerchantConstants {
    @NotNull
    public static final String merchantEnterIntroUrl;
    @NotNull
    public static final AtomicInteger requestCodeCounter;

    static {
        ScreenUtils.dpToPx(53);
        // Built once when the class loads, from the https host for "m" and a fixed path.
        merchantEnterIntroUrl = HostConfig.getHttpsUrl("m") + "/hybird/h5merchant/merchantEnterIntroduction";
        // Starts at 1. Being atomic, it can be shared across threads without handing out duplicate
        // values.
        requestCodeCounter = new AtomicInteger(1);
    }
}

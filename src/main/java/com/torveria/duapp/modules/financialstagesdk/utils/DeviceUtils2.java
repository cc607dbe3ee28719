/*
 * Supplies device identifiers: a new random UUID on each call and the device model URL-encoded as
 * UTF-8, plus a lazily created shared instance that holds no state.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public final class DeviceUtils2 {

    public static volatile DeviceUtils2 instance;

    // 生成UUID
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The model is trimmed before encoding, so inner spaces become plus signs. If UTF-8 is
     * reported unsupported, the raw trimmed model is returned instead.
     */
    public static String getEncodedModel() {
        String encodedModel = null;
        try {
            encodedModel = URLEncoder.encode(Build.MODEL.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedModel = Build.MODEL.trim();
        }
        return encodedModel;
    }

    public static DeviceUtils2 getInstance() {
        if (instance == null) {
            synchronized (DeviceUtils2.class) {
                if (instance == null) {
                    instance = new DeviceUtils2();
                }
            }
        }
        return instance;
    }
}

/*
 * Caches the device's OS level, manufacturer, model and brand from Build in static fields, and
 * returns the text values lowercased.
 */
package com.torveria.media.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VEInfoUtils {
    /**
     * Stays empty until init runs. init stores the trimmed brand URL-encoded as UTF-8, so "Big
     * Brand" becomes "Big+Brand".
     */
    private static String mBrand = "";
    private static String mManufacturer = "";
    private static String mModel = "";
    /**
     * Stays zero until init copies Build.VERSION.SDK_INT into it.
     */
    private static int mOsLevel = 0;

    private static String getDeviceBrand() {
        // An empty cached value gives "" rather than being lowercased.
        if (!TextUtils.isEmpty(mBrand)) {
            return mBrand.toLowerCase();
        }
        return "";
    }

    private static String getManufacturer() {
        if (!TextUtils.isEmpty(mManufacturer)) {
            return mManufacturer.toLowerCase();
        }
        return "";
    }

    private static String getModel() {
        if (!TextUtils.isEmpty(mModel)) {
            return mModel.toLowerCase();
        }
        return "";
    }

    private static int getOsLevel() {
        return mOsLevel;
    }

    private static void init() {
        mOsLevel = Build.VERSION.SDK_INT;
        mManufacturer = Build.MANUFACTURER;
        mModel = Build.MODEL;
        try {
            mBrand = URLEncoder.encode(Build.BRAND.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            mBrand = Build.BRAND.trim();
        }
    }
}

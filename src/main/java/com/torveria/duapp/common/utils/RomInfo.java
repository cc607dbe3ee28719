/*
 * Works out the device's ROM name and version and keeps them in static fields, which stay null
 * until detectRom has run. The lowercased Build.BRAND picks a branch. Several brands then read
 * vendor system properties through reflective calls to android.os.SystemProperties.get, which give
 * an empty string for unset keys or failures.
 */
package com.torveria.duapp.common.utils;

import android.os.Build;
import android.text.TextUtils;

import app.log2.AppLogger;

public final class RomInfo {
    public static String romName;
    public static String romVersion;

    public static void detectRom() {
        String str;
        // The brand is lowercased for matching; a missing brand, or any error reading it, becomes
        // "unknown".
        try {
            str = Build.BRAND;
            if (!TextUtils.isEmpty(str)) {
                str = str.toLowerCase();
            } else {
                str = "unknown";
            }
        } catch (Throwable unused) {
            str = "unknown";
        }
        // These defaults stay for brands not matched below; for example, a "samsung" device keeps
        // romName "samsung" and the Android release string as its version.
        romName = str;
        romVersion = Build.VERSION.RELEASE;
        if (TextUtils.equals("", str)) {
            if (isHarmonyOs()) {
                romName = "HarmonyOS";
                romVersion = getSystemProperty("hw_sc.build.platform.version");
            } else {
                romName = "EMUI";
                romVersion = getSystemProperty("ro.build.version.emui");
            }
        } else if (TextUtils.equals("honor", str)) {
            if (isHarmonyOs()) {
                romName = "HarmonyOS";
                romVersion = getSystemProperty("hw_sc.build.platform.version");
            } else {
                String systemProperty = getSystemProperty("ro.build.version.magic");
                if (!TextUtils.isEmpty(systemProperty)) {
                    romName = "MagicUI";
                    romVersion = systemProperty;
                } else {
                    romName = "EMUI";
                    romVersion = getSystemProperty("ro.build.version.emui");
                }
            }
        } else if (!TextUtils.equals("", str) && !TextUtils.equals("redmi", str)) {
            // Oppo and Realme share ColorOS; the oplusrom property is tried first, then the
            // opporom one.
            if (TextUtils.equals("oppo", str) || TextUtils.equals("realme", str)) {
                romName = "ColorOS";
                String systemProperty2 = getSystemProperty("ro.build.version.oplusrom");
                romVersion = systemProperty2;
                if (TextUtils.isEmpty(systemProperty2)) {
                    romVersion = getSystemProperty("ro.build.version.opporom");
                }
            } else if (TextUtils.equals("vivo", str)) {
                romName = "FunTouch";
                romVersion = getSystemProperty("ro.vivo.os.version");
                String systemProperty3 = getSystemProperty("ro.vivo.os.build.display.id");
                // A vivo display id starting with OriginOS switches the name. substring(8) cuts
                // exactly that 8-letter prefix, so "OriginOS 3.0" gives version "3.0".
                if (!TextUtils.isEmpty(systemProperty3) && systemProperty3.startsWith("OriginOS")) {
                    romName = "OriginOS";
                    try {
                        romVersion = systemProperty3.substring(8).trim();
                    } catch (Exception unused2) {
                        romVersion = "";
                    }
                }
            }
        } else {
            romName = "";
            romVersion = getSystemProperty("");
        }
        // Any branch that found no version ends with "unknown" rather than an empty string.
        if (TextUtils.isEmpty(romVersion)) {
            romVersion = "unknown";
        }
    }

    /**
     * Calls SystemProperties.get(key, "") by reflection because the class is not in the public
     * SDK. On failure it logs at priority 5 (Log.WARN) and returns an empty string.
     */
    public static String getSystemProperty(String str) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
        } catch (Exception e) {
            AppLogger.tag("rominfo").log(5, e, "getSystemPropertyByReflect");
            return "";
        }
    }

    /**
     * True only when a reflective getOsBrand call returns "harmony"; any lookup or call failure
     * gives false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> cls = Class.forName("");
            return "harmony".equals(cls.getMethod("getOsBrand", new Class[0]).invoke(cls, new Object[0]));
        } catch (Exception unused) {
            return false;
        }
    }
}

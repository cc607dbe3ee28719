/*
 * Classifies the device ROM once and caches the result in romType, where -1 means not yet
 * computed. From Android 6.0 on it returns 3 without probing. On older systems it checks for MIUI,
 * then Flyme, and otherwise falls back to 4.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RomUtils {

    // 1: MIUI, 2: Flyme, 3: Android 6.0 及以上, 4: 其他
    public static int romType = -1;

    public static int getRomType() {
        if (romType == -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                romType = 3;
            } else {
                BufferedReader reader = null;
                String versionCode = null;
                try {
                    // Runs getprop in a child process and reads the first line of its output. Any
                    // IO failure leaves versionCode null and moves on to the Flyme check.
                    Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                    String line = reader.readLine();
                    reader.close();
                    versionCode = line;

                } catch (IOException ignored) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {

                        }
                    }
                }

                if (!TextUtils.isEmpty(versionCode)) {
                    try {
                        // A non-numeric code is ignored. A code of 4 or more means MIUI, so "4"
                        // gives 1, while "3" falls through to the Flyme check.
                        int version = Integer.parseInt(versionCode);
                        if (version >= 4) {
                            romType = 1;
                            return romType;
                        }
                    } catch (Exception ignored) {

                    }
                }
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
                    String[] displays = display.split(" ");
                    for (String temp : displays) {
                        if (temp.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                            romType = 2;
                            return romType;
                        }
                    }
                }
                romType = 4;

            }
        }
        return romType;
    }

}

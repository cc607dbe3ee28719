/*
 * Classifies the device's ROM into an integer code cached in `romType`, and exposes a lazily
 * created shared `RomInfo` with helpers that format its fields. On API 23 and above the code is
 * always 3. Below that, it is 1 when the MIUI version code is at least 4, otherwise 2 when
 * `Build.DISPLAY` contains "Flyme" with a version segment starting 4–9, otherwise 4.
 */
package app.rom;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @description 检测手机类型
 */
public final class RomUtils {
    /**
     * -1 means not yet computed; after the first call every later call returns the cached code.
     */
    public static int romType = -1;

    public static int getRomType() {
        if (romType != -1) return romType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            romType = 3;
        } else {
            String miuiCode = null;
            BufferedReader reader = null;
            try {
                // Runs the `getprop` shell command and reads only the first line of its output.
                Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String line = reader.readLine();
                reader.close();
                miuiCode = line;
            } catch (IOException e) {
                // 读取失败时按无 MIUI 版本号处理
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
            if (!TextUtils.isEmpty(miuiCode)) {
                try {
                    // Example: "5" parses to 5, which is at least 4, giving 1. A non-numeric line
                    // throws, the exception is ignored, and the Flyme check runs next.
                    if (Integer.parseInt(miuiCode) >= 4) {
                        romType = 1;
                        return romType;
                    }
                } catch (Exception e) {
                }
            }
            String display = Build.DISPLAY;
            if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
                String[] displaySplit = display.split(" ");
                for (String displaySegment : displaySplit) {
                    // Flyme 版本号以 4-9 开头
                    if (displaySegment.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                        romType = 2;
                        return romType;
                    }
                }
            }
            romType = 4;
        }
        return romType;
    }

    /**
     * Turns a null or empty device name into "", so callers never receive null.
     */
    public static String getDeviceName() {
        RomInfo romInfo = getRomInfo();
        String deviceName = romInfo.deviceName;
        return TextUtils.isEmpty(deviceName) ? "" : deviceName;
    }

    /**
     * Double-checked creation: the lock is taken only while `instance` is still null, and the null
     * check is repeated inside it.
     */
    public static RomInfo getRomInfo() {
        RomInfo romInfo = RomInfo.instance;
        if (romInfo == null) {
            synchronized (RomInfo.class) {
                if (RomInfo.instance == null) {
                    RomInfo.instance = new RomInfo();
                }
            }
            romInfo = RomInfo.instance;
        }
        return romInfo;
    }

    /**
     * Builds "name/version". Example: "MIUI/V12"; an empty name or version leaves that side blank,
     * as in "/V12".
     */
    public static String getRomNameAndVersion() {
        StringBuilder builder = new StringBuilder();
        RomInfo romInfo = getRomInfo();
        builder.append(TextUtils.isEmpty(romInfo.romName) ? "" : romInfo.romName).append("/");
        RomInfo romInfo1 = getRomInfo();
        return builder.append(!TextUtils.isEmpty(romInfo1.romVersion) ? romInfo1.romVersion : "").toString();
    }
}

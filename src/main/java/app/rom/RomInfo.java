/*
 * Works out the vendor ROM name, ROM version and marketing device name from `Build.BRAND` plus
 * system properties read through reflection. The constructor picks a branch by brand. Where a
 * preferred version property is empty, it falls back to other candidate properties and renames the
 * ROM to match. One shared instance is kept in `instance`, which `RomUtils.getRomInfo` creates
 * lazily. Fields a branch does not set stay null; for example, `deviceName` is null in the default
 * branch.
 */
package app.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * @description 手机系统信息
 */
public final class RomInfo {

    /**
     * Assigned by `RomUtils.getRomInfo` while holding the `RomInfo.class` lock.
     */
    public static RomInfo instance;
    public String romName;
    public String romVersion;
    public String deviceName;

    public RomInfo() {
        // Trimming and upper-casing let "Xiaomi" and "xiaomi " both match "XIAOMI".
        switch (Build.BRAND.trim().toUpperCase()) {
            case "HUAWEI":
            case "HONOR":
                romName = "HarmonyOS";
                romVersion = getSystemProperty("hw_sc.build.platform.version");
                deviceName = getSystemProperty("ro.config.marketing_name");
                // Fallback chain: the HarmonyOS version property, then the Magic version, then the
                // EMUI version. Each step renames `romName`, while `deviceName` keeps the
                // marketing name read above.
                if (TextUtils.isEmpty(romVersion)) {
                    // 华为系统版本号为空，猜测为魔法系统
                    romName = "MagicOS";
                    romVersion = getSystemProperty("ro.build.version.magic");
                    // 猜测为EMUI系统
                    if (TextUtils.isEmpty(romVersion)) {
                        romName = "EMUI";
                        romVersion = getSystemProperty("ro.build.version.emui");
                    }
                }
                break;
            case "XIAOMI":
            case "REDMI":
                romName = "MIUI";
                romVersion = getSystemProperty("ro.miui.ui.version.name");
                deviceName = getSystemProperty("ro.product.model");
                break;
            case "OPPO":
            case "REALME":
                romName = "ColorOS";
                romVersion = getSystemProperty("ro.build.version.oplusrom");
                deviceName = getSystemProperty("ro.vendor.oplus.market.name");
                if (TextUtils.isEmpty(romVersion)) {
                    // oplusrom 为空时回退到 opporom
                    romVersion = getSystemProperty("ro.build.version.opporom");
                    deviceName = getSystemProperty("ro.product.vendor.device");
                }
                break;
            case "ONEPLUS":
                // 优先获取一加氢OS
                romName = "HydrogenOS";
                romVersion = getSystemProperty("ro.rom.version");
                if (TextUtils.isEmpty(romVersion)) {
                    // 一加氢OS 不存在，猜测为 ColorOS
                    romName = "ColorOS";
                    romVersion = getSystemProperty("ro.build.version.oplusrom");
                }
                // Set after the version chain, so it is the same whichever name was chosen.
                deviceName = getSystemProperty("ro.product.vendor.device");
                break;
            case "VIVO":
                // For VIVO and NUBIA the ROM name itself comes from a property, so it can be
                // empty, unlike the fixed names in the other branches.
                romName = getSystemProperty("ro.vivo.os.build.display.id");
                romVersion = getSystemProperty("ro.vivo.os.version");
                deviceName = getSystemProperty("ro.vivo.market.name");
                break;
            case "NUBIA":
                romName = getSystemProperty("ro.build.nubia.rom.name");
                romVersion = getSystemProperty("ro.build.nubia.rom.code");
                deviceName = getSystemProperty("persist.sys.devicename");
                break;
            case "MEIZU":
                romName = "Flyme";
                romVersion = getSystemProperty("ro.build.display.id");
                deviceName = getSystemProperty("ro.product.model");
                break;
            default:
                romName = "Android";
                // Unknown brands report the platform release as the version and leave `deviceName`
                // null.
                romVersion = Build.VERSION.RELEASE;
        }
    }

    /**
     * 获取一个配置属性项
     *
     * @param property 属性名称
     * @return 属性值
     */
    public static String getSystemProperty(String property) {
        try {
            // `get` is static, so the receiver passed to `invoke` is ignored. Any failure prints
            // the trace and returns "", which the constructor's emptiness checks treat like an
            // unset property and fall back from.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            String value = (String) method.invoke(spClz, property);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}

/*
 * Decides from the build's SDK level, brand and manufacturer whether the device counts as
 * blacklisted. Brand and manufacturer are trimmed and lower-cased first. A Samsung shortcut is
 * tried next, then substring matching against two fixed sets that the static block fills once.
 */
package app.device;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DeviceCompat {

    public static final boolean enabled = true;

    @NotNull
    public static final HashSet<String> blockedBrands;

    @NotNull
    public static final HashSet<String> blockedManufacturers;

    @JvmStatic
    public static final boolean isDeviceBlacklisted() {
        int sdkInt = Build.VERSION.SDK_INT;
        // API level 25 and below are never blocked, whatever the brand.
        if (sdkInt <= 25) {
            return false;
        } else {
            String brand = Build.BRAND;

            String package_name;
            // A null brand becomes unknown, which contains no entry of either set.
            if (brand == null) {
                package_name = "unknown";
            } else {
                package_name = StringsKt.trim((CharSequence) brand).toString().toLowerCase();
            }

            String MANUFACTURER = "unknown";
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer != null) {
                MANUFACTURER = StringsKt.trim((CharSequence) manufacturer).toString().toLowerCase();
            }

            String model = Build.MODEL;
            if (model != null) {
                StringsKt.trim((CharSequence) model).toString().toLowerCase();
            }

            // With enabled true, a brand or manufacturer containing samsung, ignoring case,
            // returns true here on API 29 or higher. Samsung on API 26 to 28 still matches the
            // samsung entries in both sets, so it is blocked as well.
            if ((!StringsKt.contains(package_name, "samsung", true) && !StringsKt.contains(MANUFACTURER, "samsung", true)) || sdkInt < 29 || !enabled) {
                // This is a case-sensitive substring search, which works because the inputs were
                // lower-cased and every entry is lower case; e.g. the brand lge contains lg.
                for (String blockedBrand : blockedBrands) {
                    if (StringsKt.contains(package_name, blockedBrand, false)) {
                        return true;
                    }
                }

                for (String blockedManufacturer : blockedManufacturers) {
                    if (StringsKt.contains(MANUFACTURER, blockedManufacturer, false)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    static {
        String[] names = new String[]{"lg", "lge", "samsung", "meitu", "8848", "mumu", "netease", "windows", "motorola"};

        blockedBrands = new HashSet((Collection) CollectionsKt.listOf(names));

        names = new String[]{"samsung"};
        blockedManufacturers = new HashSet((Collection) CollectionsKt.listOf(names));

        new ArrayList<>();

    }

}

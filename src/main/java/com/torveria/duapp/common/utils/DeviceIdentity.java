/*
 * A process-wide singleton that supplies device identifiers and environment checks, each filled in
 * lazily and then kept in an instance field. Identifiers come first from the field, then from the
 * "du_device" MMKV store, and some from a system source. androidId and the encoded OAID are
 * written back to MMKV once derived. The 64-bit, emulator, proxy and root checks are memoized; the
 * last three report "1" when detected and "0" when not.
 */
package com.torveria.duapp.common.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.system.Os;
import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.stone.SZStone;

import util.check.EmptyChecks;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public final class DeviceIdentity {

    /**
     * The brand (e.g., carrier) the software is customized for, if any
     */
    public static String encodedBrand() {
        try {
            // UTF-8 URL-encoding turns a value like "A B" into "A+B" and escapes reserved
            // characters. The catch returns the raw trimmed brand instead.
            return URLEncoder.encode(android.os.Build.BRAND.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return android.os.Build.BRAND.trim();
        }
    }

    /**
     * The end-user-visible name for the end product.
     */
    public static String encodedModel() {
        try {
            return URLEncoder.encode(android.os.Build.MODEL.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return android.os.Build.MODEL.trim();
        }
    }

    public String imei;
    public String oaid;
    public String androidId;

    /**
     * 单例
     */
    public static volatile DeviceIdentity instance;

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * object, and the lock ensures only one instance is created.
     */
    public static DeviceIdentity getInstance() {
        if (instance == null) {
            synchronized (DeviceIdentity.class) {
                if (instance == null) {
                    instance = new DeviceIdentity();
                }
            }
        }
        return instance;
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        // The lookup order is memory, then the MMKV key sp_androidid, then the secure ANDROID_ID
        // setting. A blank stored value also triggers the system query, and its result is then
        // persisted to MMKV.
        if (TextUtils.isEmpty(androidId)) {
            androidId = MmkvUtils.getMMKV("du_device").getString("sp_androidid", "");
            if (EmptyChecks.isBlank(androidId)) {
                androidId = PrivacyApiAsm.getSecureString(DuDCGlobal.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                MmkvUtils.getMMKV("du_device").putString("sp_androidid", androidId);
            }
        }
        return androidId;
    }

    public String encodedOaid;

    public String getEncodedOaid() {
        if (TextUtils.isEmpty(encodedOaid)) {
            encodedOaid = MmkvUtils.getMMKV("du_device").getString("sp_oaid_encode", "");

            // getOaid() is called partly to fill the oaid field from MMKV, which encryptToHex then
            // reads. With no stored OAID, nothing is derived and the lookup is retried on the next
            // call.
            if (TextUtils.isEmpty(encodedOaid) && !TextUtils.isEmpty(getOaid())) {
                encodedOaid = FileUtil2.encryptToHex(oaid);
                MmkvUtils.getMMKV("du_device").putString("sp_oaid_encode", encodedOaid);
            }
        }

        return encodedOaid;
    }

    /**
     * Returns the sp_imei MMKV value, re-reading MMKV on each call while the value is empty.
     */
    public String getImei() {
        if (TextUtils.isEmpty(imei)) {
            imei = MmkvUtils.getMMKV("du_device").getString("sp_imei", "");
        }
        return imei;
    }

    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = MmkvUtils.getMMKV("du_device").getString("sp_oaid", "");
        }
        return oaid;
    }

    public String smid;

    /**
     * Falls back to SZStone.getSmid when MMKV has no value. That result is kept in the field but
     * not saved to MMKV.
     */
    public String getSmid() {
        if (TextUtils.isEmpty(smid)) {
            smid = MmkvUtils.getMMKV("du_device").getString("sp_smid", "");
        }
        if (TextUtils.isEmpty(smid)) {
            smid = SZStone.getSmid(DuDCGlobal.getContext());
        }
        return smid;
    }


    /**
     * is64BitCached uses -1 for unknown and 0 or 1 for the result. Before API 23, the check looks
     * for "64" in the /proc/self/exe link target, and a read failure counts as 32-bit.
     */
    public boolean is64Bit() {
        if (is64BitCached > -1) return is64BitCached == 1;

        boolean is64Bit = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            is64Bit = Process.is64Bit();
        } else {
            try {
                is64Bit = Os.readlink("/proc/self/exe").contains("64");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        is64BitCached = is64Bit ? 1 : 0;
        return is64Bit;
    }


    public int is64BitCached = -1;


    public Boolean cachedFlag;

    public Boolean classLoaderAvailable;

    /**
     * The result is memoized in the nullable Boolean, where null means not yet checked. A
     * ClassNotFoundException gives false.
     */
    public boolean isClassLoaderAvailable() {
        if (classLoaderAvailable == null) {
            boolean available = false;
            try {
                Class.forName("");
                available = true;
            } catch (ClassNotFoundException e) {
            }
            classLoaderAvailable = available;
        }

        return classLoaderAvailable;
    }


    public boolean cpuProfilerChecked = true;

    public String cpuProfilerStatus;

    /**
     * Returns "1" when isEmulator matches and "0" otherwise. If the check throws, the status
     * becomes "", which is blank and so recomputed on the next call.
     */
    public String getCpuProfilerStatus() {
        try {
            if (EmptyChecks.isBlank(cpuProfilerStatus)) {
                cpuProfilerStatus = isEmulator() ? "1" : "0";
                cpuProfilerChecked = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            cpuProfilerStatus = "";
            cpuProfilerChecked = false;
        }

        return cpuProfilerStatus;
    }

    public String proxyStatus;

    /**
     * "1" needs both a non-empty http.proxyHost and a numeric http.proxyPort. An unset port
     * becomes -1 and gives "0", while a non-numeric port throws NumberFormatException to the
     * caller. checkAgain forces a fresh read.
     */
    public String getProxyStatus(boolean checkAgain) {
        if (EmptyChecks.isBlank(proxyStatus) || checkAgain) {
            String host = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            int portNum = Integer.parseInt((TextUtils.isEmpty(port)) ? "-1" : port);
            proxyStatus = (TextUtils.isEmpty(host) || portNum == -1) ? "0" : "1";
        }
        return proxyStatus;
    }

    // 检测是否root
    public String rootStatus;

    /**
     * Root is assumed when the hidden SystemProperties class, reached by reflection, reports
     * ro.secure as "0". Otherwise root is assumed when any listed su binary exists. Any reflection
     * failure falls through to the su check.
     */
    public String getRootStatus() {
        if (EmptyChecks.isBlank(rootStatus)) {
            boolean isRoot = false;

            // 读取系统属性 ro.secure
            String buildTags = null;
            try {
                Class<?> spClz = Class.forName("android.os.SystemProperties");
                Method method = spClz.getMethod("get", String.class);
                Object roSecureObj = method.invoke(null, "ro.secure");
                if (roSecureObj != null) {
                    buildTags = (String) roSecureObj;
                }
            } catch (Throwable throwable) {
                buildTags = null;
            }

            // ro.secure=0 视为root，否则检查常见的su路径
            if (buildTags != null && "0".equals(buildTags)) {
                isRoot = true;
            } else {
                String[] kSuSearchPaths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                        "/system/bin/failsafe/su", "/data/local/su"};
                for (String kSuSearchPath : kSuSearchPaths) {
                    if (new File(kSuSearchPath).exists()) {
                        isRoot = true;
                        break;
                    }
                }
            }

            // When root is found, the code also tries to set XposedBridge.disableHooks through the
            // system class loader. Whether or not the class or field exists, each of the three
            // caught exceptions still records "1".
            if (isRoot) {
                try {
                    // 通过反射关闭 Xposed 的 hook
                    ClassLoader classLoader = ClassLoader.getSystemClassLoader();
                    Class<?> xposedBridgeClz = classLoader.loadClass("de.robv.android.xposed.XposedBridge");
                    Field disableHooksField = xposedBridgeClz.getDeclaredField("disableHooks");
                    disableHooksField.setAccessible(true);
                    disableHooksField.set(null, true);
                    rootStatus = "1";
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    rootStatus = "1";
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    rootStatus = "1";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    rootStatus = "1";
                }
            } else {
                rootStatus = "0";
            }
        }

        return rootStatus;
    }

    /** Whether the build identifies an emulator image (read by the "emu" platform field). */
    private static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") || String.valueOf(Build.HARDWARE).matches("goldfish|ranchu")
                || String.valueOf(Build.MODEL).contains("Emulator") || String.valueOf(Build.PRODUCT).contains("sdk_gphone");
    }
}

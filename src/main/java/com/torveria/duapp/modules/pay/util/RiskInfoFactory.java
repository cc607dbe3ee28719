/*
 * Gathers device and app identifiers into a RiskModel. These include a fresh random UUID, the
 * package name, the device uuid and info, smid, the OS release and SDK level, the Android ID, the
 * encoded model, storage use and the screen size. Several fields are empty strings or fixed
 * labels. Each call reads the device again and makes a new UUID.
 */
package com.torveria.duapp.modules.pay.util;

import android.os.Build;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.modules.financialstagesdk.utils.DeviceUtils2;
import com.torveria.duapp.modules.financialstagesdk.utils.StorageUtils;
import com.torveria.duapp.modules.pay.model.RiskModel;

import deviceinfo.DeviceInfoHelper;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class RiskInfoFactory {
    @NotNull
    public static RiskModel create() {
        String uuid = UUID.randomUUID().toString();
        String packageName = DuDCGlobal.getContext().getPackageName();
        String deviceId = DeviceInfoHelper.getDeviceUuid(DuDCGlobal.getContext());
        String smid = DeviceIdentity.getInstance().getSmid();
        String deviceInfo = DeviceInfoHelper.getDeviceInfo(DuDCGlobal.getContext());
        String release = Build.VERSION.RELEASE;
        // The Android ID is read through the PrivacyApiAsm wrapper rather than straight from
        // Settings.Secure.
        String androidId = PrivacyApiAsm.getSecureString(BaseApplication.getInstance().getContentResolver(), "android_id");
        // The arguments are positional, so their order must match RiskModel's constructor.
        return new RiskModel(uuid, "", packageName, "", deviceId, smid, deviceInfo, "App", "ANDROID", release, "", androidId, "ANDROID", "" + Build.VERSION.SDK_INT, DeviceUtils2.getInstance().getEncodedModel(), StorageUtils.getUsedStorage(), StorageUtils.getTotalStorage(), StorageUtils.getScreenSizeText(DuDCGlobal.getContext()));
    }
}

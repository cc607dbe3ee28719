/*
 * Gathers device and app facts into one RiskInfo: OS release, a fresh UUID, package name, a stage
 * value from the SDK config, channel, android_id, SDK level, URL-encoded brand and model, storage
 * figures and a screen-size text. The RiskInfo constructor is positional, so each value's meaning
 * depends on its slot.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.RiskInfo;

import app.client.FinancialStageConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 风控信息工厂类
 */
public final class RiskInfoFactory {
    @NotNull
    public static RiskInfo createRiskInfo(@NotNull Context context) {
        String appOsType = Build.VERSION.RELEASE;
        // A new random UUID is made on each call, so two RiskInfo objects differ in this value.
        String appDeviceId = DeviceUtils2.generateUuid();
        Application application = FinancialStageKit.application;
        String appPkgName = ApplicationIdHelper.getAppPackageName(application == null ? null : application);
        DeviceUtils2 deviceUtils = DeviceUtils2.getInstance();
        deviceUtils.getClass();
        // FinancialStageKit.config must be set before this runs, because its stageState is read
        // without a null check.
        FinancialStageConfig config = FinancialStageKit.config;
        String capitalStageCode = config.stageState.errorMessage;
        String capitalChannel = ApplicationIdHelper.getChannel(context);
        ContextHolder.getInstance(context).getClass();
        // Reads android_id through the resolver of the application context that ContextHolder
        // keeps, which is created from context on first use.
        String capitalClientId = PrivacyApiAsm.getSecureString(ContextHolder.getInstance(context).appContext.getContentResolver(), "android_id");
        String systemVersion = String.valueOf(Build.VERSION.SDK_INT);
        DeviceUtils2 deviceUtils2 = DeviceUtils2.getInstance();
        deviceUtils2.getClass();
        String deviceInfo = null;
        try {
            // Uses the same trim-then-encode rule as DeviceUtils2.getEncodedModel, applied to the
            // brand, with the raw trimmed brand as fallback.
            deviceInfo = URLEncoder.encode(Build.BRAND.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            deviceInfo = Build.BRAND.trim();
        }
        // ==型号
        deviceUtils2 = DeviceUtils2.getInstance();
        deviceUtils2.getClass();
        String encodeDeviceInfo = DeviceUtils2.getEncodedModel();

        String scanDeviceNumber = StorageUtils.getUsedStorage();
        String totalStorage = StorageUtils.getTotalStorage();
        String terminalOs = StorageUtils.getScreenSizeText(context);
        return new RiskInfo(appOsType, appDeviceId, appPkgName, "", capitalStageCode, "", capitalChannel, "", capitalClientId, null, deviceInfo, null, null, systemVersion, encodeDeviceInfo, scanDeviceNumber, totalStorage, terminalOs, null);
    }
}

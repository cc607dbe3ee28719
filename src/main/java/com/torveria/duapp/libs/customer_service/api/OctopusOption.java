/*
 * Configuration handed to the customer-service SDK, covering the connection host, app and device
 * identity, feature switches for the chat screen, and helper callbacks that the host app supplies.
 * It is Serializable, but the typeface and the helper fields are transient, so any serialized copy
 * carries only the plain values. Callers fill the public fields directly, then call format() to
 * fill in defaults before use.
 */
package com.torveria.duapp.libs.customer_service.api;

import app.log.ActivityCallback;
import app.log.AttachCallback;
import app.log.HookInstance;
import app.log.HostFactory;
import app.log.LogSink;
import app.log.TaskHook;

import android.graphics.Typeface;

import java.io.Serializable;

public class OctopusOption implements Serializable {
    public String host;
    public boolean isSSL;
    public String appKey;
    public String appName;
    public String appVersion;
    public String appDeviceId;
    public String channelCode;
    public String deviceId;
    public String logHost;
    public String sdkVersion;
    public String debugNetInfo;
    public String envName;

    public String loginScheme;

    public String channel;
    public boolean sendProductDisable;
    public boolean clearMessageDisable;
    /**
     * These four switches start as true. Every other boolean here keeps Java's default of false
     * until the caller sets it.
     */
    public boolean sendVideoEnable = true;
    public boolean takeVideoEnable = true;
    public boolean msgHoverEnable = true;
    public boolean productCardTopEnable = true;
    public boolean sendVideoCompressEnable;
    public boolean robotCustomerLoading;
    public boolean imagePreviewAnimation;

    /**
     * Transient, like the helpers below, so it is not serialized and is null on a deserialized
     * copy. It must be set again after such a copy.
     */
    public transient Typeface priceFontTypeFace;


    public boolean isEnvTest;// 测试环境标识
    public transient AttachCallback httpHelper;//httpclient封装接口
    public transient HostFactory hostFactory;// 动态域名工厂
    public transient HostFactory logHostFactory;// 动态日志域名工厂
    public transient HookInstance agentFactory;
    public transient ActivityCallback routeHelper;// 路由跳转helper
    public transient TaskHook toastHelper;// 吐司的helper
    public transient LogSink logReporter;//日志上报封装接口

    public String systemAgent;
    /**
     * Fills missing values in place and returns this so the call can be chained. Null and empty
     * strings are treated the same. For example, channel "" becomes "10001", and a null sdkVersion
     * takes appVersion, which may itself still be null. Fields that are already set are never
     * overwritten.
     */
    public OctopusOption format() {
        if(deviceId == null || deviceId.isEmpty()) {
            deviceId = "Android";
        }
        if (sdkVersion == null || sdkVersion.isEmpty()) {
            sdkVersion = appVersion;
        }

        if (channel == null || channel.isEmpty()) {
            channel = "10001";
        }
        return this;
    }

    @Override
    public String toString() {
        // Builds a debug string of most fields. The transient helpers print through their own
        // toString, so it shows whether each one has been set.
        return "OctopusOption{" +
                "isEnvTest=" + isEnvTest +
                ", host='" + host + '\'' +
                ", isSSL=" + isSSL +
                ", appKey='" + appKey + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appDeviceId='" + appDeviceId + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", debugNetInfo='" + debugNetInfo + '\'' +
                ", envName='" + envName + '\'' +
                ", loginScheme='" + loginScheme + '\'' +
                ", channel='" + channel + '\'' +
                ", sendProductDisable=" + sendProductDisable +
                ", clearMessageDisable=" + clearMessageDisable +
                ", sendVideoEnable=" + sendVideoEnable +
                ", takeVideoEnable=" + takeVideoEnable +
                ", msgHoverEnable=" + msgHoverEnable +
                ", sendVideoCompressEnable=" + sendVideoCompressEnable +
                ", robotCustomerLoading=" + robotCustomerLoading +
                ", priceFontTypeFace=" + priceFontTypeFace +
                ", httpHelper=" + httpHelper +
                ", hostFactory=" + hostFactory +
                ", logHostFactory=" + logHostFactory +
                ", agentFactory=" + agentFactory +
                ", routeHelper=" + routeHelper +
                ", toastHelper=" + toastHelper +
                ", userInfoGetter=null" +
                ", logReporter=" + logReporter +
                ", systemAgent=" + systemAgent +
                '}';
    }
}

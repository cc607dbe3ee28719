package com.torveria.duapp.modules.router.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torveria.duapp.modules.router.model.CommunityDebugSwitchModel;

import app.debug.HostConfig;

import java.net.ProxySelector;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 测试层对外能力
 */
public interface IDeveloperService extends IProvider {

    /**
     * Debug tooling reached through the router; the host and URL getters below are declared
     * non-null.
     */
    void showDebugPanel();

    void initDebugTools(Context context);

    /**
     * 获取host配置
     */
    @NonNull
    HostConfig getDnsConfig();

    /**
     * 获取api的host配置
     */
    @NonNull
    String getApiHost();

    /**
     * 获取base的Url
     */
    @NonNull
    String getBaseUrl();

    /**
     * Single interceptors and interceptor lists are separate calls.
     */
    Interceptor getDebugInterceptor();

    Interceptor getHeaderInterceptor();

    List<Interceptor> getDebugInterceptors();

    List<Interceptor> getNetworkInterceptors();

    List<Interceptor> getCacheInterceptors();

    boolean isDebugEnabled();

    void enableDebugMode();

    void disableDebugMode();

    void resetDebugSettings();

    /**
     * May return null, so callers must cope with having no proxy selector.
     */
    @Nullable
    ProxySelector getProxySelector();

    CommunityDebugSwitchModel getDebugSwitch();

    /**
     * The colour environment chosen in the debug tools, as JSON ({"data":{"name":...}}); null when none is set.
     */
    @Nullable
    String getColorEnvConfig();

    /** Reads the debug switches in before one of them is asked for. */
    void prepare();

    /** The debug switch that blocks adding page components (ComponentAdder shows a toast instead). */
    boolean isComponentDisabled();
}

/*
 * Plain mutable holder for three nullable web component objects: a WebBridge, a
 * WebFragmentCallback and a WebViewStub. Each starts as null, and the class has no logic of its
 * own.
 */
package com.torveria.duapp.modules.web.component;

import app.web3.WebBridge;
import app.web3.WebFragmentCallback;
import app.web3.WebViewStub;

import org.jetbrains.annotations.Nullable;

/**
 * 组件内部状态的持有者
 * <p>
 * 职责：保存 Web 组件内部的客户端/回调实例
 */
public final class WebComponentHolder {

    @Nullable
    public WebBridge webViewCallbacks;

    @Nullable
    public WebFragmentCallback webViewClient;

    @Nullable
    public WebViewStub webChromeClient;
}

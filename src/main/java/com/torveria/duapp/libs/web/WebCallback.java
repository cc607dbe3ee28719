package com.torveria.duapp.libs.web;

/**
 * 定义WebView回调方法
 */
public interface WebCallback {
    /**
     * Web调用回调
     */
    void onCallback();
}

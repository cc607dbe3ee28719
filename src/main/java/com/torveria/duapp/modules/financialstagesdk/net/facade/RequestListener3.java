/*
 * Three-state listener that RequestListenerCallback notifies when a request starts, succeeds or
 * fails.
 */
package com.torveria.duapp.modules.financialstagesdk.net.facade;

/**
 * 发送请求的监听器，分为三种状态：开始，成功，失败
 *
 */
public interface RequestListener3 {
    void onStart2();

    void onSuccess();

    void onFailure();

}

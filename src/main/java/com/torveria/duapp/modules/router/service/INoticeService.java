/*
 * ARouter provider contract pairing a show method with a clear method, both void.
 */
package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通知服务
 */
public interface INoticeService extends IProvider {
    void showNotice();

    void clearNotice();
}

package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IInitService extends IProvider {
    /**
     * Init time is a long, kept through a paired getter and setter.
     */
    long getInitTime();

    void setInitTime(long initTime);
}

/*
 * ARouter provider contract with one start action and one boolean status query.
 */
package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 校验服务接口
 */
public interface IIdentifyService extends IProvider {

    void startIdentify();

    boolean isIdentified();
}

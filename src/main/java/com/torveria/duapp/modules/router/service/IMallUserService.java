package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户业务对外能力
 */

public interface IMallUserService extends IProvider {
}

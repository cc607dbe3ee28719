/*
 * ARouter provider contract with one void method that takes no arguments.
 */
package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILoginService extends IProvider {
    void showLogin();
}

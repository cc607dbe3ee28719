/*
 * ARouter provider contract with one void action and one boolean query.
 */
package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IHomeService extends IProvider {

    void showHome();

    boolean isHomeVisible();
}

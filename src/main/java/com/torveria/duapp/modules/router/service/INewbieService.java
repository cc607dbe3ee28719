/*
 * ARouter provider contract with paired void show and hide methods.
 */
package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface INewbieService extends IProvider {
    void showNewbieGuide();

    void hideNewbieGuide();
}

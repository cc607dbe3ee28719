package com.torveria.duapp.modules.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider of the pay module's cashier, found by the router under this interface's name.
 */
public interface ICashierService extends IProvider {

    @Override
    default void init(Context context) {
    }
}

/*
 * An empty ARouter provider contract that adds nothing to IProvider's init method.
 */
package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISmsService extends IProvider {
}

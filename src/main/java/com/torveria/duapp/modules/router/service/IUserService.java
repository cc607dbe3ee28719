/*
 * ARouter provider contract that hands out UploadIdCardFragment instances through two separate
 * getters of the same return type.
 */
package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torveria.duapp.modules.du_mall_account.upload.ui.UploadIdCardFragment;

public interface IUserService extends IProvider {

    UploadIdCardFragment getIdCardFragment();

    UploadIdCardFragment getIdCardUploadFragment();
}

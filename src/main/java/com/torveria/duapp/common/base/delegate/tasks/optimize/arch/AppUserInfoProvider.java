package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.oss.utils.UserInfoProvider;

import app.router.ServiceLocator;

public final class AppUserInfoProvider implements UserInfoProvider {

    @Override
    public final String getUserId() {
        // This fallback is returned when the account lookup throws or no user is found. A found
        // user's userId is returned even if it is null.
        String result = "123456";
        try {
            UsersModel model = ServiceLocator.getAccountService().getUserInfo();
            if (model != null) {
                result = model.userId;
            }
        } catch (Throwable tr) {
        }
        return result;
    }
}

package com.torveria.duapp.modules.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torveria.duapp.modules.router.model.KfChatOption;

/**
 * Each call takes its own Context; startChat also takes a KfChatOption.
 */
public interface IServizioService extends IProvider {
    void initServizio(Context context);
    void logout();

    void showServizio(Context context);

    void startServizio(Context context);

    void startChat(Context context, KfChatOption kfchatOption);

    /** After a login the customer-service client is set up (once) for the user. */
    default void onUserLogin(Context context) {
        initServizio(context);
    }
}

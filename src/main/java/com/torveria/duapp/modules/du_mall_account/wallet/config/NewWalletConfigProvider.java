/*
 * Returns the wallet configuration from the remote config service under group du_pay and key
 * 574_new_wallet; when that lookup returns null it logs an error and falls back to
 * NewWalletConfig.DEFAULT instead.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.config;

import com.torveria.duapp.common.helper.RemoteConfigHelper;

import app.log2.AppLogger;

/**
 * 钱包新版老版配置
 */
public final class NewWalletConfigProvider {

    public static NewWalletConfig getNewWalletConfig() {
        NewWalletConfig config = RemoteConfigHelper.getObject(
                "du_pay",
                "574_new_wallet",
                NewWalletConfig.class,
                null
        );
        if (config == null) {
            AppLogger.tag("NewWalletConfigHelper").error("获取配置中心失败，走默认配置");
        }
        return config != null ? config : NewWalletConfig.DEFAULT;
    }

}

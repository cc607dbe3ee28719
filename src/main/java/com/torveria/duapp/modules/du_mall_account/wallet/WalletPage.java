package com.torveria.duapp.modules.du_mall_account.wallet;

import com.torveria.duapp.modules.du_mall_common.utils.page.CompositePageCallback;

/**
 * 钱包页
 */
public final class WalletPage extends CompositePageCallback {
}

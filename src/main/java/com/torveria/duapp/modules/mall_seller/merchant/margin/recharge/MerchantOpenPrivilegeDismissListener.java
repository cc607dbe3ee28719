/*
 * Dismiss listener given to the pay selector dialog. Its onDismiss only reads a constant of
 * MerchantOpenPrivilegeActivity and takes no other action.
 */
package com.torveria.duapp.modules.mall_seller.merchant.margin.recharge;

import android.content.DialogInterface;

public final class MerchantOpenPrivilegeDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = MerchantOpenPrivilegeActivity.PAGE_FLAG_NONE;
    }
}

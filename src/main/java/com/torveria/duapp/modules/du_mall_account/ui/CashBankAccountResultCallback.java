/*
 * Takes an activity result carrying bank name, card number and Alipay account extras. It writes
 * them into the account detail model held by MallCashExtractActivity and then asks that activity
 * to refresh its account info.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel;
import com.torveria.duapp.modules.du_mall_account.model.MaAllAccountDetailModel;
import com.torveria.duapp.modules.du_mall_account.model.MaCashBankAccountInfo;

import cache2.MultiLevelCache;

public final class CashBankAccountResultCallback implements ActivityResultCallback, MultiLevelCache.LruEntryCache.EvictionListener {

    /**
     * Held as Object and cast to MallCashExtractActivity only when a successful result arrives.
     * Any other type throws ClassCastException at that point.
     */
    public final Object target;

    public CashBankAccountResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        String str;
        String str2;
        String str3;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is RESULT_OK. Cancelled or other results change nothing.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                str2 = data.getStringExtra("bankName");
            } else {
                str2 = null;
            }
            String str4 = str2;
            // Each missing extra becomes an empty string. For example, a result carrying only
            // cardNo stores an empty bank name and an empty Alipay account.
            if (str4 == null) {
                str4 = "";
            }
            Intent data2 = activityResult.getData();
            if (data2 != null) {
                str3 = data2.getStringExtra("cardNo");
            } else {
                str3 = null;
            }
            if (str3 == null) {
                str3 = "";
            }
            Intent data3 = activityResult.getData();
            if (data3 != null) {
                str = data3.getStringExtra("aliPayAccount");
            } else {
                str = null;
            }
            if (str == null) {
                str = "";
            }
            MallCashExtractActivity mallCashExtractActivity = (MallCashExtractActivity) this.target;
            MaAllAccountDetailModel model = mallCashExtractActivity.allAccountDetail;
            // If no model is loaded yet, the returned values are dropped and no refresh happens.
            if (model != null) {
                MaAccountDetailModel accountDetail = model.getAccountDetail();
                if (accountDetail != null) {
                    // Both fields are overwritten from the same result, even when one of them is
                    // empty, so neither keeps an older value.
                    accountDetail.setAliPayAccount(str);
                }
                MaAccountDetailModel accountDetail2 = model.getAccountDetail();
                if (accountDetail2 != null) {
                    // The bank info is built with the bank name first and the card number second.
                    accountDetail2.setBankAccountInfo(new MaCashBankAccountInfo(str4, str3));
                }
                // Runs only when the model exists, and after both fields are written.
                mallCashExtractActivity.refreshAccountInfo();
            }
        }
    }
}

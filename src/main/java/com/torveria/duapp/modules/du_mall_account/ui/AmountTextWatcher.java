/*
 * Keeps the withdrawal amount field of MallCashExtractActivity consistent while the user types.
 * onTextChanged trims a second decimal point and discards any earlier tax trial result.
 * afterTextChanged toggles the clear icon and compares the parsed amount with the available
 * balance divided by 100. It then shows either the minimum-quota limit text or the restored
 * balance info, and refreshes the withdraw button.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.modules.du_mall_account.model.MaAllAccountDetailModel;
import com.torveria.duapp.modules.du_mall_account.model.MaBalanceDetailModel;
import com.torveria.duapp.modules.du_mall_account.model.MaBalanceQuotaInfoModel;

import app.log2.AppLogger;

import kotlin.text.StringsKt;

public final class AmountTextWatcher implements TextWatcher {
    private final MallCashExtractActivity activity;

    public AmountTextWatcher(MallCashExtractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String edit = activity.binding.etExtractAmount.getText().toString();
        // Example: for "12.3." dotIndex is 2 and the search from 3 finds a dot at 4, so the last
        // character is dropped to give "12.3". setText fires this watcher again, but the shorter
        // text has one dot, so the recursion stops.
        int dotIndex = edit.indexOf(".");
        //输入第二个小数点时删除末位字符
        if (edit.indexOf(".", dotIndex + 1) > 0) {
            activity.binding.etExtractAmount.setText(activity.binding.etExtractAmount.getText().toString().substring(0, activity.binding.etExtractAmount.getText().toString().length() - 1));
            activity.binding.etExtractAmount.setSelection(activity.binding.etExtractAmount.getText().toString().length());
            activity.binding.amountHintView.setVisibility(View.INVISIBLE);
        }
        // Any text change hides the tax trial panel and drops taxCalModel, so an old calculation
        // is never paired with a new amount.
        activity.binding.layoutTrialTaxCalculation.setVisibility(View.GONE);
        activity.taxCalModel = null;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String amount = s.toString();
        if (TextUtils.isEmpty(amount)) {
            activity.binding.ivClearNum.setVisibility(View.GONE);
        } else {
            activity.binding.ivClearNum.setVisibility(View.VISIBLE);
            try {
                MaAllAccountDetailModel allAccountDetailModel = activity.allAccountDetail;
                if (allAccountDetailModel != null && allAccountDetailModel.getBalanceApp() != null
                        && !amount.endsWith(".") && !amount.endsWith(",")) {
                    double mount = Double.parseDouble(amount);
                    // Example: an available balance of 5000 gives 50.0, so 50.01 shows the limit
                    // text and 50 rebinds the balance info.
                    if (mount > activity.getAvailableBalance() / 100.0) {
                        MaAllAccountDetailModel currentDetailModel = activity.allAccountDetail;
                        MaBalanceDetailModel balanceApp;
                        MaBalanceQuotaInfoModel maBalanceQuotaInfoModel;
                        if (currentDetailModel != null && (balanceApp = currentDetailModel.getBalanceApp()) != null) {
                            maBalanceQuotaInfoModel = balanceApp.getMinBalanceQuotaInfoModel();
                        } else {
                            maBalanceQuotaInfoModel = null;
                        }
                        // Without quota info the method returns before refreshWithdrawButton, so
                        // the button keeps its previous state.
                        if (maBalanceQuotaInfoModel == null) {
                            return;
                        }
                        activity.binding.tvCanExtractAmount.setText(maBalanceQuotaInfoModel.getLimitInfo());
                        activity.binding.tvCanExtractAmount.setTextColor(ContextCompat.getColor(activity, 2131100065));
                    } else {
                        activity.bindBalanceInfo();
                    }
                }
            } catch (NumberFormatException e) {
                // Unparseable input such as "1,5" is only logged; the withdraw button is still
                // refreshed afterwards.
                AppLogger.tag(activity.tag).wtf("toDouble afterTextChanged", e);
            }
        }
        activity.refreshWithdrawButton();
    }
}

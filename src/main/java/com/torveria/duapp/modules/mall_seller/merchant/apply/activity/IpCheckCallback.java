/*
 * Handles the IP check response during the merchant application and picks the real-name
 * identification screen. A code of 1 opens MerchantIdentificationNewFragment2, and any other code,
 * including a null model, opens MerchantIdentificationNewFragment1. Both fragments receive the
 * merchant real-name type and the activity's side-panel flag as arguments and replace flContent.
 * The header status then moves to 1.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantIdentificationNewFragment1;
import com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantIdentificationNewFragment2;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.IpCheckModel;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.RealNameType;

import app.log2.AppLogger;
import service.ServiceManager;

public final class IpCheckCallback extends LoadingRequestCallback<IpCheckModel> {
    public final MerchantApplyNewActivity activity;

    public IpCheckCallback(MerchantApplyNewActivity activity) {
        super(activity, true);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(IpCheckModel ipCheckModel) {
        // The base handler runs first, before any logging or screen swap.
        super.onSuccess(ipCheckModel);
        AppLogger.tag("merchant apply").info("merchant apply ip check success. model: " + ipCheckModel);
        // A null model maps to 0, so it takes the non-1 branch and opens
        // MerchantIdentificationNewFragment1.
        int code = ipCheckModel != null ? ipCheckModel.getCode() : 0;
        MerchantApplyNewActivity activity = this.activity;
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        if (code == 1) {
            AppLogger.tag("merchant apply").info("go to eu real name certification");
            int type = RealNameType.TYPE_MERCHANT.getType();
            boolean isSidePanelStyle = activity.getCompatScreenIsSidePanelStyle();
            fragment = new MerchantIdentificationNewFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("RealNameType", type);
            bundle.putBoolean("compatScreenIsSidePanelStyle", isSidePanelStyle);
            fragment.setArguments(bundle);
        } else {
            AppLogger.tag("merchant apply").info("go to cn real name certification");
            int type = RealNameType.TYPE_MERCHANT.getType();
            boolean isSidePanelStyle = activity.getCompatScreenIsSidePanelStyle();
            fragment = new MerchantIdentificationNewFragment1();
            Bundle bundle = new Bundle();
            bundle.putInt("RealNameType", type);
            bundle.putBoolean("compatScreenIsSidePanelStyle", isSidePanelStyle);
            fragment.setArguments(bundle);
        }
        // commitAllowingStateLoss lets the replacement run even if the response arrives after the
        // activity has saved its state.
        beginTransaction.replace(R.id.flContent, fragment).commitAllowingStateLoss();
        activity.updateHeaderStatus(1);
        ServiceManager.getAccountService().getClass();
        AppLogger.tag("merchant apply").info("merchant apply phone check. isBindMobile: 0");
        ServiceManager.getAccountService().getClass();
    }
}

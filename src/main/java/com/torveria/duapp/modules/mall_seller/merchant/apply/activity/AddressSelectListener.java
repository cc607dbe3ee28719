/*
 * Reacts to the address form inside MerchantApplyNewActivity's bottom sheet. When a field gains
 * focus, it expands the sheet if the sheet is collapsed. On submit, it logs the entered values and
 * packs them into a Bundle with the two flags given at construction and several activity fields.
 * It then swaps MerchantAgreementNewFragment into flContent, sets the activity's header status to
 * 4, records a page view and sends a click event.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantAgreementNewFragment;

import addressform.AddressCallback;
import app.log2.AppLogger;

import org.jetbrains.annotations.Nullable;

public final class AddressSelectListener implements AddressCallback {
    public final MerchantApplyNewActivity activity;
    public final int buttonType;
    /**
     * The constructor fixes this at 1, and it is sent under the isInvoice key. No constructor
     * parameter changes it.
     */
    public final int isInvoice;
    public final int unconditionalReturn;

    /**
     * The order is (activity, unconditionalReturn, buttonType), and both are int, so swapped
     * arguments compile and end up under the wrong Bundle keys.
     */
    public AddressSelectListener(MerchantApplyNewActivity merchantApplyNewActivity, int unconditionalReturn, int buttonType) {
        this.activity = merchantApplyNewActivity;
        this.unconditionalReturn = unconditionalReturn;
        this.isInvoice = 1;
        this.buttonType = buttonType;
    }

    /** The form's own edit state needs nothing here; focus is handled by onInputFocused. */
    @Override
    public final void onEdit(boolean editing) {
    }

    @Override
    public final void onInputFocused(boolean expand) {
        // Only gaining focus has an effect. Losing focus leaves the sheet as it is.
        if (expand) {
            MerchantApplyNewActivity merchantApplyNewActivity = this.activity;
            // In BottomSheetBehavior, state 4 is STATE_COLLAPSED and 3 is STATE_EXPANDED. The
            // sheet is opened fully only from collapsed, and a sheet that is expanded, dragging or
            // settling is left alone.
            if (merchantApplyNewActivity.getBottomSheetBehavior().getState() == 4) {
                merchantApplyNewActivity.getBottomSheetBehavior().setState(3);
            }
        }
    }

    @Override
    public final void onSubmit(@Nullable String name, @Nullable String extra, @Nullable String mobile, @Nullable String address, @Nullable String provinceName, @Nullable String provinceCode, @Nullable String cityName, @Nullable String cityCode, @Nullable String districtName, @Nullable String districtCode, @Nullable String streetName, @Nullable String streetCode) {
        AppLogger.tag("merchant apply").info("return address completed. result: " + name + " - " + extra + " - " + mobile + " - " + address + " - " + provinceName + "/" + provinceCode + " - " + cityName + "/" + cityCode + " - " + districtName + "/" + districtCode + " - " + streetName + "/" + streetCode);
        MerchantApplyNewActivity merchantApplyNewActivity = this.activity;
        AppLogger.tag("merchant apply").info("go to merchant agreement contract");
        FragmentTransaction beginTransaction = merchantApplyNewActivity.getSupportFragmentManager().beginTransaction();
        // These values are read from the activity at submit time, not at construction, so the
        // Bundle carries whatever they hold when the form is submitted.
        int source = merchantApplyNewActivity.source;
        boolean isProductDetail = merchantApplyNewActivity.isProductDetail;
        int bizType = merchantApplyNewActivity.bizType;
        boolean hitVirtualZeroDeposit = merchantApplyNewActivity.hitVirtualZeroDeposit;
        MerchantAgreementNewFragment merchantAgreementNewFragment = new MerchantAgreementNewFragment();
        Bundle bundle = new Bundle();
        // The parameter extra is logged above but is not added to the Bundle.
        bundle.putInt("isUnconditionalReturn", this.unconditionalReturn);
        bundle.putInt("isInvoice", this.isInvoice);
        bundle.putInt("buttonType", this.buttonType);
        bundle.putString("provinceName", provinceName);
        bundle.putString("provinceCode", provinceCode);
        bundle.putString("cityName", cityName);
        bundle.putString("cityCode", cityCode);
        bundle.putString("districtName", districtName);
        bundle.putString("districtCode", districtCode);
        bundle.putString("streetName", streetName);
        bundle.putString("streetCode", streetCode);
        bundle.putString("address", address);
        bundle.putString("mobile", mobile);
        bundle.putString("name", name);
        bundle.putInt("source", source);
        bundle.putBoolean("isProductDetail", isProductDetail);
        bundle.putInt("bizType", bizType);
        bundle.putBoolean("hitVirtualZeroDeposit", hitVirtualZeroDeposit);
        // Arguments are attached before the transaction commits, since setArguments has to come
        // before the fragment is added.
        merchantAgreementNewFragment.setArguments(bundle);
        beginTransaction.setCustomAnimations(2130772128, 2130772125);
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state. The cost is that the change can be lost if the activity is later restored from
        // that state.
        beginTransaction.replace(R.id.flContent, merchantAgreementNewFragment).commitAllowingStateLoss();
        // Header status 4 follows the address step, whereas IpCheckCallback sets 1 when it shows
        // the identification screen.
        merchantApplyNewActivity.updateHeaderStatus(4);
        merchantApplyNewActivity.trackPageView();
        // The click event with button_title and page_title values is sent only after the
        // navigation steps above.
        SensorTracker.track("trade_common_click", "937", "1726", ViewHelper.createArrayMap(8, "button_title", "下一步", "page_title", "填写地址"));
    }
}

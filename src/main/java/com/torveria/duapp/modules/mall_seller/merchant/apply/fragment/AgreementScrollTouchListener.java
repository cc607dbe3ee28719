/*
 * Decides, on each touch of the agreement's scroll container, whether parent views may take the
 * gesture. It casts the host to MerchantApplyNewActivity to read its bottom sheet state. With any
 * other host, or when the container is scrolled to the top, parents keep intercepting as usual.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity;

public final class AgreementScrollTouchListener implements View.OnTouchListener {
    public final MerchantAgreementNewFragment fragment;

    public AgreementScrollTouchListener(MerchantAgreementNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MerchantAgreementNewFragment merchantAgreementNewFragment = this.fragment;
        int defaultIndex = MerchantAgreementNewFragment.DEFAULT_INDEX;
        FragmentActivity activity = merchantAgreementNewFragment.getActivity();
        // Keep the scroll gesture inside the agreement while the bottom sheet is expanded
        if ((activity instanceof MerchantApplyNewActivity) && ((MerchantApplyNewActivity) activity).getBottomSheetBehavior().getState() == 3 && merchantAgreementNewFragment.webContainer.getScrollY() != 0) {
            // Disallowing interception stops the parents from taking the scroll. Returning false
            // leaves the event unconsumed, so the container still handles it.
            merchantAgreementNewFragment.webContainer.requestDisallowInterceptTouchEvent(true);
            return false;
        }
        return false;
    }
}

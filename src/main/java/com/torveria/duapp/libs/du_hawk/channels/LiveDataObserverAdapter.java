/*
 * A single LiveData Observer whose behaviour is chosen by type. Types 0, 1 and 2 pass each new
 * value to target as a Function1. Any other type treats target as a SellerGradeInfoActivity and
 * the value as GradeRights for its top rights view.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidPriceGuideViewV3;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoTopBinding;
import com.torveria.duapp.modules.mall_seller.merchant.grade.SellerGradeInfoActivity;
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeRights;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements Observer {
    public final int type;
    public final Object target;

    public LiveDataObserverAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch (type) {
            case 0:
                ((Function1) target).invoke(value);
                return;
            case 1:
                int zero = BidPriceGuideViewV3.ZERO;
                ((Function1) target).invoke(value);
                return;
            case 2:
                ((Function1) target).invoke(value);
                return;
            default:
                // A null GradeRights value is ignored and leaves the rights view unchanged; a
                // value of another type throws ClassCastException here.
                GradeRights rights = (GradeRights) value;
                if (rights == null) {
                    return;
                }
                // For the default type the target must be a SellerGradeInfoActivity, or this cast
                // throws.
                SellerGradeInfoActivity activity = (SellerGradeInfoActivity) target;
                LayoutSellerGradeInfoTopBinding binding = activity.topBinding;
                binding.rightsView.update(rights);
                LayoutSellerGradeInfoTopBinding binding2 = activity.topBinding;
                // The follow-up runnable is posted to the content layout, so it runs on a later
                // pass of the UI thread's message queue, after this update returns.
                binding2.contentLayout.post(new androidx.camera.core.processing.j_2(activity, 3));
                return;
        }

    }
}

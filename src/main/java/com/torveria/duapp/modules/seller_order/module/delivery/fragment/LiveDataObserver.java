/*
 * LiveData observer whose classId picks how each value is handled. Ids 0 and 1 pass the value to
 * the target, which must be a Function1. Any other id treats the target as PreSaleApplyActivity
 * and the value as a Boolean. It shows a submitted or failed toast, and on true it sets result -1
 * and finishes the activity.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.PreSaleApplyActivity;

import kotlin.jvm.functions.Function1;

/**
 * Observer shared by several screens; classId selects which body runs.
 */
public final class LiveDataObserver implements Observer {

    public final int classId;
    public final Object target;

    /**
     * The target comes first and the id second, unlike the field order.
     */
    public LiveDataObserver(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (classId) {
            case 0:
                ((Function1) target).invoke(obj);
                return;
            case 1:
                ((Function1) target).invoke(obj);
                return;
            default:
                // The value must be a non-null Boolean here, because it is cast and unboxed
                // without a check.
                Boolean booleanValue = (Boolean) obj;
                ToastUtils.showToast(booleanValue.booleanValue() ? "已提交审批" : "审批失败");
                if (booleanValue.booleanValue()) {
                    PreSaleApplyActivity activity = (PreSaleApplyActivity) target;
                    // -1 is Activity.RESULT_OK, so the caller sees success; a false value leaves
                    // the activity open with no result set.
                    activity.setResult(-1);
                    ActivityAop.onPreFinish(activity,
                            "com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.PreSaleApplyActivity",
                            "initViewModel$lambda$1");
                    activity.finish();
                    return;
                }
                return;
        }
    }
}

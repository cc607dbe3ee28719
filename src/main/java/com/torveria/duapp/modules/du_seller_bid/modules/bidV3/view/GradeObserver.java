/*
 * Routes LiveData values by a type tag. Types 0 and 1 treat the target as a one-argument function
 * and pass it the value. Any other type treats the target as the seller grade screen and the value
 * as a GradesModel, which is shown in the top banner. The target's real class must match the tag,
 * or the cast throws ClassCastException when a value arrives.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.merchant.grade.SellerGradeInfoActivity;
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradesModel;

import kotlin.jvm.functions.Function1;

public final class GradeObserver implements Observer {
    public final int type;
    public final Object target;

    public GradeObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int currentType = this.type;
        Object currentTarget = this.target;
        switch (currentType) {
            case 0:
                int numSelectValue = BidNumSelectViewV3.DEFAULT_VALUE;
                ((Function1) currentTarget).invoke(obj);
                return;
            case 1:
                ((Function1) currentTarget).invoke(obj);
                return;
            default:
                // A null model returns early and leaves the banner as it was.
                GradesModel gradesModel = (GradesModel) obj;
                if (gradesModel == null) {
                    int gradeValue = SellerGradeInfoActivity.DEFAULT_INT;
                    return;
                }
                SellerGradeInfoActivity sellerGradeInfoActivity = (SellerGradeInfoActivity) currentTarget;
                sellerGradeInfoActivity.topBinding.bannerView.update(gradesModel);
                // The runnable is built from the activity and 3, and it is posted so that it runs
                // on a later pass of the UI thread, after the banner update.
                sellerGradeInfoActivity.topBinding.contentLayout
                        .post(new androidx.camera.core.processing.j_2(sellerGradeInfoActivity, 3));
                return;
        }
    }
}

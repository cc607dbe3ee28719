/*
 * Handles the sign-up list request for the category screen. On success it stores the model on the
 * activity and records the index of each entry marked selected. It then gives the module adapter
 * the first entry, followed by the whole list model when there is more than one entry. A null or
 * empty list shows the empty state instead, and business errors go to the parent and are logged.
 */
package com.torveria.duapp.modules.tcc.ui;

import api.model.SimpleErrorMsg;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.tcc.model.SignUpListModel;
import com.torveria.duapp.modules.tcc.model.SignUpModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class TccAggregateCategorySignUpCallback extends LoadingRequestCallback<SignUpListModel> {
    public final TccAggregateCategoryActivity activity;

    public TccAggregateCategorySignUpCallback(TccAggregateCategoryActivity tccAggregateCategoryActivity) {
        super(tccAggregateCategoryActivity, true);
        this.activity = tccAggregateCategoryActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<SignUpListModel> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        AppLogger.error("onBzError:" + simpleErrorMsg);
    }

    @Override
    public final void onSuccess(SignUpListModel signUpListModel) {
        super.onSuccess(signUpListModel);
        if (signUpListModel != null) {
            TccAggregateCategoryActivity tccAggregateCategoryActivity = this.activity;
            // The model is stored before the list is checked, so even an empty result replaces the
            // previous model on the activity.
            tccAggregateCategoryActivity.signUpListModel = signUpListModel;
            List<SignUpModel> signUpList = signUpListModel.getSignUpList();
            if (signUpList == null || signUpList.isEmpty()) {
                tccAggregateCategoryActivity.showEmpty();
            } else {
                int i = 0;
                // Indices are zero-based. For example, entries [not selected, selected, selected]
                // add 1 and 2. Nothing here clears selectedPositions first, so these positions are
                // added to whatever it already holds.
                for (Object next : signUpList) {
                    int i2 = i + 1;
                    // This fails if the index counter has overflowed past the int maximum and
                    // turned negative.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (((SignUpModel) next).isOnSelected()) {
                        tccAggregateCategoryActivity.selectedPositions.add(Integer.valueOf(i));
                    }
                    i = i2;
                }
                ArrayList arrayList = new ArrayList();
                // The adapter gets at most two items. For example, three sign-ups give [first
                // SignUpModel, SignUpListModel], while a single sign-up gives just that entry.
                arrayList.addAll(CollectionsKt.take(signUpList, 1));
                if (signUpList.size() > 1) {
                    arrayList.add(signUpListModel);
                }
                tccAggregateCategoryActivity.moduleAdapter.setItems(arrayList);
            }
        }
    }
}

/*
 * Runnable that performs one of three small view updates on the object it was given, chosen by the
 * task type fixed at construction. The updates are sizing the select-SKU content, sliding in a
 * share panel, or reporting success to a config load callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.example.social_share_library.databinding.DuShareDialogCommonShareBinding;
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySelectSellerSkuBinding;
import com.torveria.duapp.modules.share.CommonShareDialog;

import java.util.ArrayList;

import fenriria.FenririaConfigLoader;

public final class ViewUpdateTask implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * The object must match what the task type expects, because run() casts it without checking
     * and a mismatch throws ClassCastException.
     */
    public ViewUpdateTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 expects SellerSelectSkuActivity, 1 expects CommonShareDialog, and any other value
        // expects FenririaConfigLoader.LoadCallback.
        switch (this.taskType) {
            case 0:
                SellerSelectSkuActivity sellerSelectSkuActivity = (SellerSelectSkuActivity) this.target;
                ActivitySelectSellerSkuBinding activitySelectSellerSkuBinding = sellerSelectSkuActivity.binding;
                // Gives the content layout a minimum height equal to the header's current height,
                // so the result depends on the header having been laid out when this runs.
                activitySelectSellerSkuBinding.contentLayout.setMinimumHeight(activitySelectSellerSkuBinding.headerLayout.getHeight());
                return;
            case 1:
                CommonShareDialog commonShareDialog = (CommonShareDialog) this.target;
                DuShareDialogCommonShareBinding duShareDialogCommonShareBinding = commonShareDialog.binding;
                if (duShareDialogCommonShareBinding != null) {
                    View shareContent = duShareDialogCommonShareBinding.shareContent;
                    // The panel animates only when it rests at translation 0; if it is already
                    // offset, nothing starts.
                    if (!(shareContent.getTranslationY() == 0.0f)) {
                        return;
                    }
                    // slide the share panel up from below
                    AnimatorSet animatorSet = new AnimatorSet();
                    ArrayList arrayList = new ArrayList();
                    // Moves the panel from one full height down back to 0 over the 250 ms set
                    // below; a null binding skips all of this.
                    arrayList.add(ObjectAnimator.ofFloat(shareContent, "translationY", shareContent.getHeight(), 0.0f));
                    animatorSet.playTogether(arrayList);
                    animatorSet.setDuration(250L);
                    animatorSet.start();
                }
                return;
            default:
                FenririaConfigLoader.LoadCallback loadCallback = (FenririaConfigLoader.LoadCallback) this.target;
                // A null callback is ignored rather than notified.
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                    return;
                }
                return;
        }
    }
}

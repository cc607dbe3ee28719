/*
 * Runnable that, depending on kind, either closes a CommonSearchResultActivity or slides a
 * ShareDialog into view. Kind 0 finishes the activity only while ViewAliveKt reports it alive, and
 * it calls ActivityAop.onPreFinish with a class and method label first. Any other kind animates
 * the dialog's content view up from below. If a header layout with at least one child exists, it
 * also slides the header down from above, and both animations run together over 250 ms.
 */
package com.torveria.duapp.libs.common_search.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.share.ShareDialog;

import java.util.ArrayList;

public final class DepositNavigator implements Runnable {
    public final int kind;
    public final Object target;

    public DepositNavigator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CommonSearchResultActivity activity = (CommonSearchResultActivity) this.target;
                if (ViewAliveKt.isActivityAlive(activity)) {
                    ActivityAop.onPreFinish(activity, "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity$initCallback$16", "invokeSuspend$lambda$2");
                    activity.finish();
                    return;
                }
                return;
            default:
                ShareDialog dialog = (ShareDialog) this.target;
                // The slide starts only when the content view's translationY is exactly 0. It
                // jumps the view to an offset equal to its height and then animates it back to 0;
                // for example, a 400-pixel content view starts at translationY 400 and ends at 0.
                if (dialog.contentView.getTranslationY() == 0.0f) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ArrayList<Animator> arrayList = new ArrayList<>();
                    View view = dialog.contentView;
                    arrayList.add(ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0.0f));
                    ViewGroup viewGroup = dialog.headerLayout;
                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                        View headerView = dialog.headerLayout;
                        arrayList.add(ObjectAnimator.ofFloat(headerView, "translationY", -headerView.getHeight(), 0.0f));
                    }
                    animatorSet.playTogether(arrayList);
                    animatorSet.setDuration(250L);
                    animatorSet.start();
                    return;
                }
                return;
        }
    }
}

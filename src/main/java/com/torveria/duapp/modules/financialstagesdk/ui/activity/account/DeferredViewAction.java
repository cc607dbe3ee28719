/*
 * A Runnable that performs one deferred UI step on the object chosen by type. It focuses the
 * password field on the verify-old-password screen, shows a deferred view on the artist apply
 * screen, or calls f on a ScreenContainer.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.view.KeyEvent;
import android.view.View;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsVerifyOldWithdrawPwdBinding;
import com.torveria.duapp.modules.mall_seller.databinding.ActivityArtistApplyBinding;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyActivity;
import com.swmansion.rnscreens.ScreenContainer;

public final class DeferredViewAction implements Runnable {

    public final int type;

    /**
     * Held as KeyEvent.Callback, a type that both activities and views implement. run casts it to
     * the class its type implies.
     */
    public final KeyEvent.Callback target;

    public DeferredViewAction(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    // type 0: old password screen, 1: artist apply screen, otherwise a screen container
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VerifyOldWithdrawPwdActivity activity;
                ActivityFsVerifyOldWithdrawPwdBinding binding;
                activity = (VerifyOldWithdrawPwdActivity) this.target;
                binding = activity.binding;
                // Focus is requested before the soft input mode is set to 5
                // (SOFT_INPUT_STATE_ALWAYS_VISIBLE), so the keyboard is forced visible with the
                // field already focused.
                binding.pwdLayout.requestInputFocus();
                activity.getWindow().setSoftInputMode(5);
                break;
            case 1:
                ArtistApplyActivity activity2;
                ActivityArtistApplyBinding binding2;
                activity2 = (ArtistApplyActivity) this.target;
                binding2 = activity2.binding;
                binding2.deferredView.setVisibility(View.VISIBLE);
                break;
            default:
                ((ScreenContainer) this.target).f();
                break;
        }
    }
}

/*
 * Dismiss listener that ArtistApplyOrderCallback hands to the pay selector dialog; onDismiss only
 * reads a static index of the result activity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist;

import android.content.DialogInterface;

public final class ArtistApplyResultDismissListener implements DialogInterface.OnDismissListener {
    public ArtistApplyResultDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = ArtistApplyResultActivity.DEFAULT_STATE_INDEX;
    }
}

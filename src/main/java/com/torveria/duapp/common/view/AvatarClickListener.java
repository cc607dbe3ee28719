/*
 * Click listener built around an AvatarLayout. A click only reports the tapped view to the Sensors
 * Data auto-track helper and changes no view state.
 */
package com.torveria.duapp.common.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AvatarClickListener implements View.OnClickListener {
    public final AvatarLayout avatarLayout;
    public AvatarClickListener(AvatarLayout avatarLayout) {
        this.avatarLayout = avatarLayout;
    }

    @Override
    public final void onClick(View view) {
        int value = AvatarLayout.DEFAULT_VALUE;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

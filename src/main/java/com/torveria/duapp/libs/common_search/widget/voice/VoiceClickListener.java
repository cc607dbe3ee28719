/*
 * Click handler that runs the input view's dim-area callback when one is set, then reports the
 * click to the analytics auto-track helper. With no callback set, the click is still tracked.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceClickListener implements View.OnClickListener {
    public final DuVoiceInputView inputView;

    public VoiceClickListener(DuVoiceInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> function0 = this.inputView.getOnDimAreaClick();
        if (function0 != null) {
            function0.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

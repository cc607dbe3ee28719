/*
 * Handles a tap on a copywriting item. If the model carries a non-blank redirect URL, it opens
 * that URL through RouterHelper with the view's context, and it reports the click to SensorsData
 * in every case.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.view.View;

import app.router.RouterHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail;

import kotlin.text.StringsKt;

public final class CopywritingClickListener implements View.OnClickListener {

    public final CopywritingModelDetail model;
    public final MallCopywritingView view;

    public CopywritingClickListener(CopywritingModelDetail model, MallCopywritingView view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        int i2 = MallCopywritingView.DEFAULT_TYPE;
        CopywritingModelDetail model = this.model;
        String redirectUrl = model.getRedirectUrl();
        // A null, empty or whitespace-only URL skips navigation, so such a tap is only tracked.
        if (redirectUrl != null && !StringsKt.isBlank(redirectUrl)) {
            RouterHelper.openUrlWithBundle(this.view.getContext(), model.getRedirectUrl(), null);
        }
        // Tracking runs after any navigation, whether or not a URL was opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

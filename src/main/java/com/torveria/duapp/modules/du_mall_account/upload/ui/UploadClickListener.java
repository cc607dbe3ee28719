/*
 * A click listener shared by two screens, selected by kind. Kind 0 forwards the click to
 * UploadIdCardFragment.handleClick. Any other kind finishes a BillSearchActivity after notifying
 * ActivityAop.onPreFinish. The constructor takes the target before the kind, the reverse of
 * ShareClickListener.
 */
package com.torveria.duapp.modules.du_mall_account.upload.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.tcc.ui.BillSearchActivity;

public final class UploadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UploadClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // The analytics click record is made only in this branch; the fragment branch leaves
        // tracking to handleClick or records none.
        if (i != 0) {
            BillSearchActivity activity = (BillSearchActivity) obj;
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.tcc.ui.BillSearchActivity", "initView$lambda$0");
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            ((UploadIdCardFragment) obj).handleClick(view);
        }
    }
}
